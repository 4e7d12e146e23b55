package api

/**
 * The same authentication facade as [AuthApi2], under the name its view-models use.
 */
typealias AuthApi = AuthApi2
