package app.data

/**
 * The module the data sources are provided from; the provider factories beside the injection
 * graph build each data source from their API and database providers.
 */
class DataModule
