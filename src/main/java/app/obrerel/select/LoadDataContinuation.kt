/*
 * Registers the weak cart observer before fetching, so results arriving after the fetch reach
 * ObreRelReceiver.
 */
package app.obrerel.select

suspend fun SelectMetaCategoryViewModel.loadData() {
    observeWeak(dashboardRepository.observeCart(), ObreRelReceiver(this))
    getMyObreRel()
}
