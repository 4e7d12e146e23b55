package app.terms

/**
 * Terms module of the graph: the terms API.
 */
class TermsModule
