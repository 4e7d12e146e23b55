/*
 * Lets code name Glide's Options from this package.
 */
package options

typealias Options = com.bumptech.glide.load.Options
