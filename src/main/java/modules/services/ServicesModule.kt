package modules.services

/**
 * Services module of the graph: work scheduling for the scan repository and the notifications API.
 */
class ServicesModule
