package naturescore

/** Pages of the nature-score pager (pagerInventory): the user's own details first, then community. */
object BraroViaScoreState {
    const val DETAILS_SCREEN = 0
}
