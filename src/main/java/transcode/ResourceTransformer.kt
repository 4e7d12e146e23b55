package transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/** Turns one decoded resource into another. */
interface ResourceTransformer {
    fun transformBitmap(resource: Resource<*>, options: Options): Resource<*>?
}
