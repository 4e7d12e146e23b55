/*
 * Lets code refer to Glide's GifDrawable type without its package.
 */
package gif

typealias GifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
