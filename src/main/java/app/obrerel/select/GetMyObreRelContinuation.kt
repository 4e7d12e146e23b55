/*
 * Loads the select screen's data by fetching the active categories.
 */
package app.obrerel.select

suspend fun SelectMetaCategoryViewModel.getMyObreRel() {
    fetchActiveCategories()
}
