package modules.repository

/**
 * Repository module of the graph: the provider factories build each repository from its data sources.
 */
class RepositoryModule
