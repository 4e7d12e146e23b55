package app.views

import app.category.RelevoMetaCategory

/** The category as a one-element list, for the label binders that take a selection list. */
fun RelevoMetaCategory.toList(): List<RelevoMetaCategory> = listOf(this)
