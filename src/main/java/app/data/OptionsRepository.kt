package app.data

/**
 * The profile/options repository is the [api.UserApi] facade (implemented by
 * app.dashboard.OptionsRepositoryImpl).
 */
typealias OptionsRepository = api.UserApi
