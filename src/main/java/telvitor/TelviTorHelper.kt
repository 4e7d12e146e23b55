/*
 * Packs several unrelated jobs into one class, chosen by the integer kind and three untyped slots,
 * first, second and third, whose contents depend on kind. Kind 7 holds an AES key and two CMAC
 * subkeys for compute. Kind 1, the default from the Int constructor, holds an ActivityHelper and
 * the BrowserSwitchConfig read by validateRequest, getDeepLinkResult and getStoredResult. Kind 3
 * fills an adapter registry, kind 4 holds two byte buffers and a list that clone deep-copies, and
 * kind 0, built from an Intent, feeds toString. Each method casts the slots to the types its kind
 * stores, so calling it on a helper of another kind generally fails at those casts.
 */
package telvitor

import activity.ActivityHelper
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import bitmaps.BitmapTransformer
import bytes.BlockOps
import cipher.CipherProvider
import cipher.KeySizeValidator
import app.parcel.CmacUtils
import com.braintreepayments.api.BrowserSwitchException
import com.braintreepayments.api.b1_2
import com.braintreepayments.api.k0
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.m0_2
import com.zalvanix.R
import config.BrowserSwitchConfig
import engine.Resource
import gif.GifDrawable
import model.ByteBuffer2
import options.Options
import org.json.JSONException
import org.json.JSONObject
import pool.BitmapPool
import prf.CipherTransform
import app.support.ArrayAdapters
import app.support.ClassAdapter
import app.support.DateAdapter
import app.support.JsonAdapter
import app.support.ListAdapter
import app.support.MapAdapter
import app.support.ObjectAdapter
import app.support.ValueAdapter
import text.StringBuilders
import transcode.ResourceTransformer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class TelviTorHelper : ResourceTransformer, CipherTransform {
    /**
     * Selects the slot layout in use; clone and toString branch on it, and the Int constructor
     * rewrites unrecognised values to 1.
     */
    @JvmField
    var kind = 0

    /**
     * Untyped slots; what each holds is set by the constructor for the kind.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Stores the four values as given, with no checks. This is the only constructor that can
     * supply the BitmapPool and the two transformers that transformBitmap reads, and the Intent
     * constructor delegates here with kind 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Registry from a Java class to its adapter, kept in first with an initial
                // capacity of 100. Boxed and primitive arrays need separate entries because, for
                // example, Array<Int> and IntArray are distinct classes.
                val map = ConcurrentHashMap<Class<*>, Any>(100)
                first = map
                map[Date::class.java] = DateAdapter.instance
                map[IntArray::class.java] = ArrayAdapters.intArray
                map[Array<Int>::class.java] = ArrayAdapters.boxedIntArray
                map[ShortArray::class.java] = ArrayAdapters.intArray
                map[Array<Short>::class.java] = ArrayAdapters.boxedIntArray
                map[LongArray::class.java] = ArrayAdapters.longArray
                map[Array<Long>::class.java] = ArrayAdapters.boxedLongArray
                map[ByteArray::class.java] = ArrayAdapters.byteArray
                map[Array<Byte>::class.java] = ArrayAdapters.boxedByteArray
                map[CharArray::class.java] = ArrayAdapters.charArray
                map[Array<Char>::class.java] = ArrayAdapters.boxedCharArray
                map[FloatArray::class.java] = ArrayAdapters.floatArray
                map[Array<Float>::class.java] = ArrayAdapters.boxedFloatArray
                map[DoubleArray::class.java] = ArrayAdapters.doubleArray
                map[Array<Double>::class.java] = ArrayAdapters.boxedDoubleArray
                map[BooleanArray::class.java] = ArrayAdapters.booleanArray
                map[Array<Boolean>::class.java] = ArrayAdapters.boxedBooleanArray
                // The same MapAdapter instance goes into second and is registered for the four
                // adapter types below, while ObjectAdapter goes into third; both are given this
                // helper.
                val mapAdapter = MapAdapter<Any>(this)
                second = mapAdapter
                third = ObjectAdapter(this)
                map[JsonAdapter::class.java] = mapAdapter
                map[ValueAdapter::class.java] = mapAdapter
                map[ListAdapter::class.java] = mapAdapter
                map[ClassAdapter::class.java] = mapAdapter
            }
            4 -> {
                // Two empty buffers and an empty list; in contrast, the ByteBuffer2 constructor
                // starts second as a clone of first.
                first = ByteBuffer2("", 0L, null)
                second = ByteBuffer2("", 0L, null)
                third = ArrayList<ByteBuffer2>()
            }
            6 -> {
            }
            else -> {
                // any other kind becomes the default browser-switch setup
                first = ActivityHelper(1)
                second = BrowserSwitchConfig.instance
                third = b1_2()
                // Set after the slots, so TelviTorHelper(0) ends with kind 1, not 0, and its
                // toString no longer uses the NavDeepLinkRequest format.
                this.kind = 1
            }
        }
    }

    /**
     * Sets second from context.clone() instead of sharing context; clone() below relies on this
     * constructor to rebuild second for the copy.
     */
    constructor(context: ByteBuffer2) {
        this.kind = 4
        this.first = context
        this.second = context.clone()
        this.third = ArrayList<ByteBuffer2>()
    }

    /**
     * Maps the intent's data URI, action and MIME type to first, second and third with kind 0; any
     * of them may be null, and toString skips null ones.
     */
    constructor(intent: Intent) :
        this(intent.data, intent.action, intent.type, 0)

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * first is the AES key spec, second is K1, used when the final block is full, and third is K2,
     * used when the final block is padded; compute reads all three.
     */
    constructor(key: ByteArray) {
        kind = 7
        KeySizeValidator.validate(key.size)
        first = SecretKeySpec(key, "AES")
        // ECB with no padding encrypts one 16-byte block per doFinal call, which is what both the
        // subkey derivation and compute need.
        val cipher = CipherProvider.default.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, first as SecretKey)
        // CMAC subkeys derived from the encrypted zero block
        val firstSubkey = CmacUtils.doubleBlock(cipher.doFinal(ByteArray(16)))
        second = firstSubkey
        third = CmacUtils.doubleBlock(firstSubkey)
    }

    /**
     * AES-CMAC of [data], truncated to [outputLength] bytes.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    override fun compute(data: ByteArray, outputLength: Int): ByteArray {
        // Lengths above the 16-byte AES block are rejected before any encryption.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        val cipher = CipherProvider.default.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, first as SecretKey)
        // There is at least one block even for empty input: 0 bytes gives 1 block, 20 bytes gives
        // ceil(1.25) = 2, and 32 bytes gives 2.
        val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        // A complete final block is XORed with K1; for 32 bytes that is bytes 16 to 31. A partial
        // or empty one is padded to 16 bytes and XORed with K2; for 20 bytes that is bytes 16 to
        // 19.
        val lastBlock = if (blockCount * 16 == data.size) {
            BlockOps.xorRange(data, (blockCount - 1) * 16, second as ByteArray, 0, 16)
        } else {
            BlockOps.xor(
                CmacUtils.pad(Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)),
                third as ByteArray,
            )
        }
        // CBC chain over every block except the last, starting from a zero state. A separate
        // doFinal per block works because ECB encrypts each block independently.
        var state = ByteArray(16)
        for (i in 0 until blockCount - 1) {
            state = cipher.doFinal(BlockOps.xorRange(state, 0, data, i * 16, 16))
        }
        // The final encryption gives the 16-byte tag, which is cut to outputLength, so 0 yields an
        // empty array.
        return Arrays.copyOf(cipher.doFinal(BlockOps.xor(lastBlock, state)), outputLength)
    }

    /**
     * Runs its checks in order (request code, return URL scheme, deep link handler, browser) and
     * throws BrowserSwitchException with the message of the first check that fails.
     */
    @Throws(BrowserSwitchException::class)
    fun validateRequest(context: FragmentActivity, request: k0) {
        val appContext = context.applicationContext
        val url = request.c
        val requestCode = request.b
        val returnUrlScheme = request.d
        var errorMessage: String? = null
        // Int.MIN_VALUE is the only request code rejected.
        if (requestCode == Int.MIN_VALUE) {
            errorMessage = context.getString(R.string.error_request_code_invalid)
        } else if (returnUrlScheme == null) {
            errorMessage = context.getString(R.string.error_return_url_required)
        } else {
            // Needs first to be the ActivityHelper of a kind 1 helper; a null first throws
            // NullPointerException here.
            Objects.requireNonNull(first as ActivityHelper?)
            val testDeepLinkIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://", returnUrlScheme))).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            if (appContext.packageManager.queryIntentActivities(testDeepLinkIntent, 0).isEmpty()) {
                errorMessage = context.getString(R.string.error_device_not_configured_for_deep_link)
            } else {
                Objects.requireNonNull(first as ActivityHelper?)
                val testBrowserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
                // Probes for any activity that can open an https URL; the error message includes
                // the request URL, or an empty string when it is null.
                if (appContext.packageManager.queryIntentActivities(testBrowserIntent, 0).isEmpty()) {
                    errorMessage = context.getString(R.string.error_browser_not_found, url?.toString() ?: "")
                }
            }
        }
        if (errorMessage != null) {
            throw BrowserSwitchException(errorMessage)
        }
    }

    /**
     * A BitmapDrawable has its bitmap converted with the pool in first and passed to the
     * transformer in second. A GifDrawable goes unchanged to third, and any other drawable gives
     * null. A resource that is not a Drawable fails the cast.
     */
    override fun transformBitmap(resource: Resource<*>, options: Options): Resource<*>? {
        val original = resource.get() as Drawable
        return when (original) {
            is BitmapDrawable -> {
                val bitmapPool = first as BitmapPool
                val bitmapTransformer = second as ResourceTransformer
                bitmapTransformer.transformBitmap(BitmapTransformer.transform(original.bitmap, bitmapPool), options)
            }
            is GifDrawable -> {
                val gifTransformer = third as ResourceTransformer
                gifTransformer.transformBitmap(resource, options)
            }
            else -> null
        }
    }

    @Throws(CloneNotSupportedException::class)
    @Suppress("UNCHECKED_CAST")
    fun clone(): Any {
        when (kind) {
            4 -> {
                val copy = TelviTorHelper((first as ByteBuffer2).clone())
                for (entry in third as List<ByteBuffer2>) {
                    (copy.third as MutableList<ByteBuffer2>).add(entry.clone())
                }
                return copy
            }
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Returns null unless a pending request is stored and the activity has an intent. An intent
     * URI whose scheme exactly matches the request's d gives status 1 with that URI; otherwise a
     * true e gives status 2 with no URI; otherwise the result is null.
     */
    fun getDeepLinkResult(context: FragmentActivity): m0_2? {
        val intent = context.intent
        val appContext = context.applicationContext
        // The pending request comes from the BrowserSwitchConfig in second, so this method needs a
        // kind 1 helper.
        val pendingRequest = (second as BrowserSwitchConfig).getPendingRequest(appContext)

        if (pendingRequest == null || intent == null) {
            return null
        }

        val uri = intent.data
        if (uri != null && uri.scheme.equals(pendingRequest.d)) {
            return m0_2(1, pendingRequest, uri)
        }

        if (pendingRequest.e) {
            return m0_2(2, pendingRequest, null)
        }

        return null
    }

    /**
     * Reads a result saved as JSON in private shared preferences, without consulting any pending
     * request.
     */
    fun getStoredResult(context: Context): m0_2? {
        val configuration = second as BrowserSwitchConfig?
        val appContext = context.applicationContext
        // The configuration is only null-checked; the read itself goes straight to the preferences
        // file named below.
        Objects.requireNonNull(configuration)
        val preferences = appContext.applicationContext.getSharedPreferences(
            "com.braintreepayment.telvitor.persistentstore",
            Context.MODE_PRIVATE,
        )
        var telviTorResult: m0_2? = null
        // A missing key gives null. If the JSON is malformed or lacks "status", "deepLinkUrl" or
        // "telviTorRequest", the error is logged and the result stays null.
        val jsonString = preferences.getString("telviTor.result", null)
        if (jsonString != null) {
            try {
                val json = JSONObject(jsonString)
                val statusId = json.getInt("status")
                val deepLinkUrl = json.getString("deepLinkUrl")
                val requestJson = json.getString("telviTorRequest")
                // status is passed through as an integer, the telviTorRequest string is parsed by
                // l0_2.a, and deepLinkUrl goes through Uri.parse.
                telviTorResult = m0_2(statusId, l0_2.a(requestJson), Uri.parse(deepLinkUrl))
            } catch (e: JSONException) {
                Log.d("TelviTor", e.message!!)
                Log.d("TelviTor", Arrays.toString(e.stackTrace))
            }
        }
        return telviTorResult
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val builder = StringBuilders.create("NavDeepLinkRequest", "{")
                if ((first as Uri?) != null) {
                    builder.append(" uri=")
                    builder.append((first as Uri).toString())
                }
                if ((second as String?) != null) {
                    builder.append(" action=")
                    builder.append(second as String)
                }
                if ((third as String?) != null) {
                    builder.append(" mimetype=")
                    builder.append(third as String)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }
}
