/*
 * Lets code refer to Glide's engine Resource type without its package.
 */
package engine

typealias Resource<T> = com.bumptech.glide.load.engine.Resource<T>
