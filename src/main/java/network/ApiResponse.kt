package network

/**
 * The HTTP reply wrapper the facades hand on: it is retrofit2.Response (isSuccessful, code(),
 * body(), errorBody()).
 */
typealias ApiResponse<T> = retrofit2.Response<T>
