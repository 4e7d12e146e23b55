/*
 * Gathers small stateless helpers and a QR-code writer in one class whose companion exposes them
 * as static functions. The helpers cover random numbers, serializer lookup, text-field updates,
 * entity-to-model copies, view-model wiring, coroutine launching, home-screen widget refreshes and
 * screen names for navigation destinations. Coroutine helpers chain: launchInViewModel calls
 * launchInViewModelWithContext, which adds the view model's exception handler and calls
 * launchInScope with mask 2. The instance method V turns a string into a BitMatrix. It picks an
 * encoding mode, builds header and data bits, splits them into Reed-Solomon blocks and interleaves
 * them, scores eight mask patterns with calcPenaltyRule1 and three inline rules, and scales the
 * best matrix into the requested size. The only shared state is the companion's token and its two
 * AppUtils instances.
 */
package app.util

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.category.RelevoMetaCategory as MetaCategory
import com.bumptech.glide.manager.m_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.zalvanix.R
import com.zalvanix.database.entities.MetaCategoryEntity
import com.zalvanix.database.entities.ProductEntity
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.domain.models.RelevoRestaurantTag
import com.zalvanix.widgets.ActiveRelevosLargeWidget
import com.zalvanix.widgets.ActiveRelevosMediumWidget
import com.zalvanix.widgets.ActiveRelevosSmallWidget
import com.zalvanix.widgets.HNSLargeWidget
import com.zalvanix.widgets.HNSSmallWidget
import com.zalvanix.widgets.UserIdSmallWidget
import j8.t1_2
import j8.u3_2
import j8.v1_2
import j8.w1_2
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentSkipListMap
import jc.o_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializerOrNull as compiledOrBuiltinSerializerOrNull
import ui.base.BaseViewModel
import ui.base.ExceptionHandlerOwner
import navigation.WeakNavControllerViewModelNavigator as AnalyticsEventTracker
import navigation.QueuingNavigator as EmptyEventTracker
import navigation.MessageCollector as EmptyViewFeedback
import navigation.Navigator as EventTracker
import navigation.WeakSnackBarMessenger as ViewFeedback
import v7.na_2

/**
 * One object serves several library callback interfaces at once: V writes QR codes, create is a
 * Firebase component factory, construct is a Gson object constructor, and h and zza come from the
 * other interfaces. Because the class declares no instance fields, every instance behaves the
 * same.
 */
class AppUtils : m_2, ma.a_2, tc.c_2, ComponentFactory<Any>, t1_2, ObjectConstructor<Any> {

    companion object {
        /**
         * Holds whatever ag.s_2 returns for the text CONDITION_FALSE. It is built once, when the
         * companion is first loaded, and every reader sees the same object.
         */
        @JvmField
        val conditionFalseToken = ag.s_2("CONDITION_FALSE")

        /**
         * One of two distinct AppUtils objects published as static fields so Java callers can
         * reach them without the Companion qualifier.
         */
        @JvmField
        val sharedInstance: AppUtils = AppUtils()

        /**
         * A second instance, separate from sharedInstance. A reference comparison between the two
         * is false even though they act alike.
         */
        @JvmField
        val defaultInstance: AppUtils = AppUtils()

        /**
         * Returns a uniformly chosen value from the whole closed range, both ends included; for
         * example 1..6 becomes nextInt(1, 7).
         */
        @JvmStatic
        fun randomIntInRange(range: IntRange): Int {
            val random = kotlin.random.Random.Default
            // An empty range such as 5..4 has no value to return, so it fails at once instead of
            // reaching nextInt with bad bounds.
            if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
            // nextInt's upper bound is exclusive, so last + 1 is used, but only when last is below
            // Int.MAX_VALUE, because last + 1 would overflow there.
            return if (range.last < Int.MAX_VALUE) {
                random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                // Used when last is Int.MAX_VALUE. Both bounds shift down by one and the result
                // shifts back up, so 5..MAX_VALUE draws from nextInt(4, MAX_VALUE) + 1 and yields
                // 5 through MAX_VALUE.
                random.nextInt(range.first - 1, range.last) + 1
            } else {
                // Only reached for Int.MIN_VALUE..Int.MAX_VALUE, where every Int is allowed, so
                // the unbounded nextInt covers the range exactly.
                random.nextInt()
            }
        }

        /**
         * Wraps the library's nullable lookup and turns a missing serializer into a
         * SerializationException whose message uses the simple name of the type's classifier.
         */
        @JvmStatic
        fun SerializersModule.serializerOrThrow(type: KType): KSerializer<Any?> {
            return serializerOrNull(type) ?: throw SerializationException(
                "Serializer for class '${(type.classifier as KClass<*>).simpleName}' is not found.\n" +
                        "Mark the class as @Serializable or provide the serializer explicitly."
            )
        }

        /**
         * Looks up in an empty module, so only serializers the library finds by itself for the
         * type are returned; nothing registered in another module is consulted.
         */
        @JvmStatic
        fun serializerForType(type: KType) = EmptySerializersModule().serializerOrThrow(type)

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        @JvmStatic
        fun KClass<*>.serializerOrNull(): KSerializer<*>? {
            return compiledOrBuiltinSerializerOrNull()
        }

        @JvmStatic
        fun EditText.setTextIfChanged(newText: String?) {
            if (this.text?.toString() != newText) {
                // Switching between null and empty text is not a change
                if (!this.text.isNullOrEmpty() || !newText.isNullOrEmpty()) {
                    // setText triggers the field's text watchers, which is why it is skipped when
                    // nothing changed.
                    this.setText(newText)
                    // Puts the cursor after the last character; a null newText places it at 0.
                    this.setSelection(newText?.length ?: 0)
                }
            }
        }

        /** [setTextIfChanged] with the field passed first. */
        @JvmStatic
        @JvmName("setTextIfChangedOf")
        fun setTextIfChanged(editText: EditText, newText: String?) = editText.setTextIfChanged(newText)

        /**
         * Copies each field one-to-one with no conversion, so a field added to ProductEntity or
         * RelevoProduct must be added here by hand as well.
         */
        @JvmStatic
        fun ProductEntity.toRelevoProduct() = RelevoProduct(
            productId = this.productId,
            canBeExtended = this.canBeExtended,
            returnTimeStamp = this.returnTimeStamp,
            expiryTimeStamp = this.expiryTimeStamp,
            isExtended = this.isExtended,
            itemStatus = this.itemStatus,
            productName = this.productName,
            productImage = this.productImage,
            productMetaCategory = this.productMetaCategory,
            restaurantName = this.restaurantName,
            restaurantId = this.restaurantId,
            timeStamp = this.timeStamp,
            userId = this.userId,
            uId = this.uId
        )

        @JvmStatic
        fun MetaCategoryEntity.toMetaCategoryModel() = MetaCategory(
            categoryId = this.categoryId,
            name = this.name,
            color = this.color,
            iconUrl = this.iconUrl,
            isSelected = this.isSelected,
            type = this.type,
            subcategories = this.subcategories.map {
                // Subcategories are copied one level deep only: each child gets subcategories =
                // an empty list, so deeper nesting is dropped.
                MetaCategory(
                    categoryId = it.categoryId,
                    name = it.name,
                    color = it.color,
                    iconUrl = it.iconUrl,
                    isSelected = it.isSelected,
                    type = it.type,
                    subcategories = emptyList(),
                    parentId = it.parentId,
                    isActive = it.isActive
                )
            },
            parentId = this.parentId,
            isActive = this.isActive
        )

        /**
         * Builds the tag with an empty first argument, a label chosen by language and true as the
         * third argument. Only the exact string "en" gives "All"; null, "de" or any other value
         * gives "Alle".
         */
        @JvmStatic
        fun restaurantTagFor(lang: String?) = if (lang == "en") {
            RelevoRestaurantTag("", "All", true)
        } else {
            RelevoRestaurantTag("", "Alle", true)
        }

        /** [restaurantTagFor] called on the language. */
        @JvmStatic
        @JvmName("restaurantTagOf")
        fun String?.restaurantTagFor() = restaurantTagFor(this)

        /**
         * Chooses how one element is written. A transform always wins, even for null; otherwise
         * strings and null go in directly, a Char is appended as a character, and anything else
         * through toString.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform.invoke(element))
            } else if (element == null || element is CharSequence) {
                // Appendable.append with a null CharSequence writes the four characters "null", so
                // null elements still show up in the output.
                appendable.append(element as CharSequence?)
            } else if (element is Char) {
                appendable.append(element)
            } else {
                appendable.append(element.toString())
            }
        }

        /** Penalty for runs of five or more equal modules in a row or column. */
        @JvmStatic
        fun calcPenaltyRule1(matrix: ByteMatrix, isHorizontal: Boolean): Int {
            // A run counts only at 5 equal modules or more; the run length, -5, this penalty of 3
            // and the running score are passed to d_2.a, whose return becomes the new score.
            val pattern = 5
            val penalty = 3

            // In horizontal mode the outer loop walks rows and the inner loop walks columns;
            // vertical mode swaps both the bounds and the array indices.
            val end = if (isHorizontal) matrix.height else matrix.width
            val column = if (isHorizontal) matrix.width else matrix.height
            val matrixBytes = matrix.array

            var score = 0
            for (i in 0 until end) {
                // Reset for every line, so a run never carries over from the end of one row or
                // column into the next.
                var prev: Byte = -1
                var bitsColour = 0
                for (j in 0 until column) {
                    val value = if (isHorizontal) {
                        matrixBytes[i][j]
                    } else {
                        matrixBytes[j][i]
                    }

                    if (value == prev) {
                        bitsColour++
                    } else {
                        // A run is scored when the colour changes, before the new run starts
                        // counting at 1.
                        if (bitsColour >= pattern) {
                            score = androidx.appcompat.widget.d_2.a(bitsColour, -pattern, penalty, score)
                        }
                        prev = value
                        bitsColour = 1
                    }
                }
                // Flushes a run that reaches the end of the line, since no colour change follows
                // it to trigger the check inside the loop.
                if (bitsColour >= pattern) {
                    score = androidx.appcompat.widget.d_2.a(bitsColour, -pattern, penalty, score)
                }
            }
            return score
        }

        // QRCode end

        @JvmStatic
        fun <T : BaseViewModel> createViewModel(
            provider: ViewModelProvider,
            viewModelClass: Class<T>,
            host: androidx.navigation.NavController?,
            view: View?,
            analytics: FirebaseAnalytics
        ): T {
            // ViewModelProvider hands back the existing instance for its store when one exists, so
            // calling this again overwrites the tracker and feedback fields of that same view
            // model.
            val viewModel = provider.get(viewModelClass)
            // With a NavController, events go through the analytics-backed tracker; without one,
            // the EmptyEventTracker alias is used, so eventTracker is never left null by this
            // call.
            val eventTracker: EventTracker =
                if (host != null) AnalyticsEventTracker(host, analytics) else EmptyEventTracker()
            viewModel.eventTracker = eventTracker
            // A missing view likewise falls back to EmptyViewFeedback instead of leaving feedback
            // unset.
            viewModel.viewFeedback = if (view != null) ViewFeedback(view) else EmptyViewFeedback()
            return viewModel
        }

        /** [createViewModel] called on the provider. */
        @JvmStatic
        @JvmName("createViewModelFrom")
        fun <T : BaseViewModel> ViewModelProvider.createViewModel(
            modelClass: Class<T>,
            navController: androidx.navigation.NavController?,
            container: View?,
            firebaseAnalytics: FirebaseAnalytics
        ): T = createViewModel(this, modelClass, navController, container, firebaseAnalytics)

        /** [createViewModel] under the name the holder-style callers use. */
        @JvmStatic
        fun <T : BaseViewModel> createCalendarViewModel(
            viewModelProvider: ViewModelProvider,
            viewModelClass: Class<T>,
            navController: androidx.navigation.NavController?,
            view: View?,
            firebaseAnalytics: FirebaseAnalytics
        ): T = createViewModel(viewModelProvider, viewModelClass, navController, view, firebaseAnalytics)

        /** Returns the boxed class for primitive types, the class itself otherwise. */
        @JvmStatic
        fun KClass<*>.wrapperClassOf(): Class<*> {
            // Maps a primitive class to its boxed class. For example, Int::class has the primitive
            // Java type int and yields java.lang.Integer, while String::class is returned
            // unchanged.
            val type = this.java
            if (!type.isPrimitive)
                return type

            // Matches on the primitive's Java name; void maps to java.lang.Void, and any name not
            // listed falls through to the type itself.
            return when (type.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> type
            }
        }

        /**
         * Adjusts the [end] value in such a way that (end - start) % stepValue == 0
         */
        @JvmStatic
        fun adjustRangeEnd(start: Int, end: Int, stepValue: Int): Int = if (stepValue > 0)
            /**
             * With step 3, start 0 and end 10: end % 3 = 1, start % 3 = 0, and (1 - 0).mod(3) = 1,
             * so the end becomes 9. With step -3, start 10 and end 0: 10 % 3 = 1, 0 % 3 = 0, so
             * the end becomes 1 and 10 - 1 = 9 divides by 3. An empty range, start >= end for a
             * positive step, keeps end as given. mod is used instead of % so the correction is
             * never negative.
             */
            if (start >= end) end else end - ((end % stepValue - start % stepValue).mod(stepValue))
        else if (stepValue == 0)
            throw IllegalArgumentException("Step is zero.")
        else
            if (start <= end) end else end + ((start % (-stepValue) - end % (-stepValue)).mod(-stepValue))

        /**
         * Injects [fragment] with the first injector found among its parent fragments,
         * then its activity, then the application.
         */
        @JvmStatic
        fun injectFragment(fragment: Fragment) {
            // Fails fast with the message "fragment" when the argument is null.
            Objects.requireNonNull(fragment, "fragment")
            var injector: dagger.android.HasAndroidInjector? = null
            var potentialParentFragment: Fragment? = fragment.parentFragment
            // Walks up the parent chain and stops at the nearest ancestor that provides an
            // injector, so an inner fragment's injector wins over an outer one.
            while (potentialParentFragment != null) {
                if (potentialParentFragment is dagger.android.HasAndroidInjector) {
                    injector = potentialParentFragment
                    break
                }
                potentialParentFragment = potentialParentFragment.parentFragment
            }
            if (injector == null) {
                val activity = fragment.activity
                // Only when no parent fragment qualifies are the activity and then the application
                // tried. The fragment must be attached at that point, because a null activity
                // fails on the !! before any injector is found.
                injector = if (activity is dagger.android.HasAndroidInjector) {
                    activity
                } else if (activity!!.application is dagger.android.HasAndroidInjector) {
                    activity.application as dagger.android.HasAndroidInjector
                } else {
                    throw IllegalArgumentException(
                        String.format(
                            "No injector was found for %s", fragment.javaClass.canonicalName
                        )
                    )
                }
            }
            // Logs the chosen injector only when debug logging is enabled for the
            // dagger.android.support tag.
            if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                Log.d(
                    "dagger.android.support",
                    String.format(
                        "An injector for %s was found in %s",
                        fragment.javaClass.canonicalName, injector.javaClass.canonicalName
                    )
                )
            }
            // The injector's androidInjector must not be null; checkNotNull throws with the
            // injector's class in the message before inject is attempted.
            val androidInjector: dagger.android.AndroidInjector<Any> = injector.androidInjector()
            dagger.internal.Preconditions.checkNotNull(
                androidInjector,
                "%s.androidInjector() returned null",
                injector.javaClass
            )
            androidInjector.inject(fragment)
        }

        /**
         * Reports whether no module equal to 1 lies in [from, to) of the row; rule 3 of the mask
         * scoring uses this to look for four light modules beside a finder-like pattern.
         */
        @JvmStatic
        fun isRowRangeClear(s: ByteArray, from: Int, to: Int): Boolean {
            // Bounds-safe reading of the array
            val startIdx = max(from, 0)
            // Clamping lets callers pass ranges that stick out of the row. For x = 2, the range
            // -2..2 becomes 0..2; a range wholly outside is empty and counts as clear.
            val endIdx = min(to, s.size)

            // Iterate and check if any module is black
            for (x in startIdx until endIdx) {
                // Only the value 1 counts as dark; any other byte value is treated as light.
                if (s[x].toInt() == 1) return false
            }
            return true
        }

        /**
         * The column form of isRowRangeClear: only the row bounds are clamped, so column must be a
         * valid index in every row that is read.
         */
        @JvmStatic
        fun isColumnRangeClear(matrix: Array<ByteArray>, column: Int,
                               fromRow: Int, toRow: Int): Boolean {
            // Bounds-safe reading of the array
            val startIdx = max(fromRow, 0)
            val endIdx = min(toRow, matrix.size)

            // Iterate and check if any module is black
            for (y in startIdx until endIdx) {
                if (matrix[y][column].toInt() == 1) return false
            }
            return true
        }

        /**
         * Bit 1 of [defaultsMask] selects the empty context, bit 2 the default start;
         * without bit 2 no start is given and the call fails.
         */
        @JvmStatic
        fun CoroutineScope.launchInScope(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
            defaultsMask: Int
        ): Job {
            // Bit 1 set replaces the given context entirely, which also drops any exception
            // handler it carried.
            var coroutineContext = context
            if (defaultsMask and 1 != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            // start takes only the values 0 and 1 here: without bit 2 the call throws
            // NullPointerException, and with bit 2 the coroutine starts with
            // CoroutineStart.DEFAULT.
            val start = if (defaultsMask and 2 != 0) 1 else 0
            if (start == 0) {
                throw NullPointerException()
            }
            return launch(coroutineContext, if (start == 2) CoroutineStart.LAZY else CoroutineStart.DEFAULT, block)
        }

        /**
         * Same as launchInViewModelWithContext with an empty context, so the only element added is
         * the view model's own exception handler.
         */
        @JvmStatic
        fun ViewModel.launchInViewModel(
            block: suspend CoroutineScope.() -> Unit
        ): Job = launchInViewModelWithContext(EmptyCoroutineContext, block)

        /**
         * Floor modulo for a positive divider: -7 floorModLong 3 gives -7 % 3 = -1, which is
         * negative, so 3 is added to give 2; 7 floorModLong 3 stays 1. A zero divider makes %
         * throw ArithmeticException.
         */
        @JvmStatic
        fun Long.floorModLong(divider: Long): Long {
            val moduloUnsigned = this % divider
            return if (moduloUnsigned < 0L) moduloUnsigned + divider else moduloUnsigned
        }

        /**
         * Copies the map's first entry, in its iteration order, into an immutable single-entry
         * map; later entries are dropped.
         */
        @JvmStatic
        fun Map<*, *>.singletonMapOf(): Map<*, *> {
            // An empty map has no first entry, so next() throws NoSuchElementException.
            val (key, value) = entries.iterator().next()
            return Collections.singletonMap(key, value)
        }

        /**
         * Sends three separate update broadcasts, one per active-items widget size.
         */
        @JvmStatic
        fun Activity.updateActiveWidgets() {
            sendWidgetUpdate(ActiveRelevosSmallWidget::class.java)
            sendWidgetUpdate(ActiveRelevosMediumWidget::class.java)
            sendWidgetUpdate(ActiveRelevosLargeWidget::class.java)
        }

        /**
         * Two broadcasts, for the small and large HNS widgets.
         */
        @JvmStatic
        fun Activity.updateHnsWidgets() {
            sendWidgetUpdate(HNSSmallWidget::class.java)
            sendWidgetUpdate(HNSLargeWidget::class.java)
        }

        /**
         * One broadcast, for the small user-id widget.
         */
        @JvmStatic
        fun Activity.updateUserIdWidget() {
            sendWidgetUpdate(UserIdSmallWidget::class.java)
        }

        /**
         * Asks every placed instance of one widget provider class to redraw, through the standard
         * app-widget update broadcast.
         */
        @JvmStatic
        fun Activity.sendWidgetUpdate(widgetClass: Class<*>) {
            // The intent names the provider class explicitly, so only that receiver gets it.
            val intent = Intent(this, widgetClass).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Includes the ids of all widgets of that provider currently placed; with none
                // placed, the array is empty.
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(application).getAppWidgetIds(
                        ComponentName(application, widgetClass)
                    )
                )
            }
            // Sent from the activity's context; the provider's update handling does the actual
            // redraw.
            this.sendBroadcast(intent)
        }

        /**
         * Lets non-suspending code run withContext against an existing continuation; the block
         * starts at once in the caller's thread, without going through the continuation's
         * interceptor first.
         */
        @JvmStatic
        fun withContextAndRun(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Any?,
            continuation: Continuation<Any?>
        ): Any? {
            // Runs the block through withContext: the result is the block's value, or
            // COROUTINE_SUSPENDED when it suspends and resumes the continuation later.
            val call: suspend () -> Any? = { withContext(context, block) }
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * Orders two nullable values with null first: the same reference, including both null,
         * gives 0; a null first argument gives -1; a null second argument gives 1.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(
            other: T?,
            aMarker: T?
        ): Int {
            if (other === aMarker) return 0
            if (other == null) return -1
            if (aMarker == null) return 1
            // The unchecked cast means both values must be mutually comparable at runtime;
            // otherwise compareTo throws ClassCastException.
            return (other as Comparable<Any>).compareTo(aMarker)
        }

        /**
         * Checks that [toIndex] is not greater than [size].
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex is an exclusive bound, so a value equal to size passes; only values past
            // size throw.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Maps a navigation destination id to the screen name reported for it; an unmatched id
         * gives an empty string.
         */
        @JvmStatic
        fun screenNameFor(navC: Int): String {
            // Branches are tried top to bottom and the first match wins, so if a resource id ever
            // equals one of the plain integers 1 to 6, the earlier branch decides.
            return when (navC) {
                R.id.scan_navigation, R.id.scanFragment -> "Scanner"
                R.id.loginFragment -> "Login"
                R.id.listViewFragment -> "RestaurantsListView"
                R.id.homeFragment, R.id.dashboardFragment -> "RestaurantsMap"
                R.id.selectPaymentFragment -> "Payments"
                R.id.sepaPaymentFragment -> "PaymentsSEPA"
                R.id.moreFragment -> "More"
                5, R.id.inventoryFragment -> "RelevosActive"
                R.id.returnFragment -> "ReturnSelection"
                R.id.returnConfirmationFragment -> "ReturnConfirmation"
                6 -> "RelevosHistory"
                R.id.completeProfileDialog, R.id.completeProfileWithReturnDialog -> "AddPayments"
                R.id.profileFragment -> "Profile"
                R.id.logoutDialog -> "Logout"
                R.id.contactUsFragment, R.id.contactUsFragment2 -> "Contact"
                R.id.braleTecFragment -> "BraleTec"
                R.id.braroViaScoreInfoDialog, R.id.braroViaScoreFragment -> "BraroViaScoreMeInfo"
                R.id.signUpPaymentFragment -> "RegistrationPayments"
                R.id.signUpSepaPaymentFragment -> "RegistrationPaymentsSEPA"
                R.id.signUpFragment -> "Register"
                R.id.outsideTermsFragment, R.id.signUpTermsFragment -> "RegistrationTerms"
                R.id.profileCreatedSuccessfullyFragment -> "RegistrationSuccess"
                R.id.notificationsFragment -> "PushNotifications"
                R.id.myQrCodeDialog -> "QRCode"
                R.id.cantExtendInfoDialog -> "InfoPopUp"
                R.id.extendRelevoDialog -> "RelevosExtend"
                R.id.addPaymentMethodFragment -> "PaymentsInfo"
                R.id.pickCityDialog -> "CitySelect"
                R.id.deleteAccountDialog -> "DeleteAccount"
                1 -> "BraroViaScoreMe"
                2 -> "BraroViaScoreCommunity"
                3 -> "ChangeLanguage"
                4 -> "SelectRelevoPartner"
                else -> ""
            }
        }

        /**
         * Returns the Java class behind the Kotlin class reference.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> KClass<T>.javaClass(): Class<T> {
            return this.java
        }

        /**
         * Every coroutine started this way is tied to viewModelScope, so it is cancelled when the
         * view model is cleared.
         */
        @JvmStatic
        fun ViewModel.launchInViewModelWithContext(
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit
        ): Job = this.viewModelScope.launchInScope(
            context + (this as ExceptionHandlerOwner).exceptionHandler,
            block,
            2
        )

        /** [launchInViewModelWithContext] with the view model passed first. */
        @JvmStatic
        @JvmName("launchInViewModelWithContextOf")
        fun launchInViewModelWithContext(
            viewModel: ViewModel,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit
        ): Job = viewModel.launchInViewModelWithContext(context, block)

        /**
         * Sizes a hash table for the expected number of entries at a 0.75 load factor. Negatives
         * come back unchanged, 0 to 2 get one extra slot, 12 becomes (int)(12 / 0.75 + 1) = 17,
         * and anything from 2^30 up is capped at Int.MAX_VALUE.
         */
        @JvmStatic
        fun tableCapacity(expectedMappings: Int): Int = when {
            expectedMappings < 0 -> expectedMappings
            expectedMappings < 3 -> expectedMappings + 1
            // 0.75 load factor
            expectedMappings < (1 shl (Int.SIZE_BITS - 2)) -> (expectedMappings / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    /** Encodes [contents] as a QR code bit matrix of at least [width] x [height]. */
    override fun V(contents: String, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix {
        // Empty contents are rejected before any encoding, since the mode scan and length field
        // need at least one character.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        // Zero width or height is allowed; it means the natural size, the QR code plus its quiet
        // zone at one pixel per module.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException(
                "Requested dimensions are too small: ${width}x$height"
            )
        }

        // Size of the white border around the actual QR code, in modules.
        val quietZone: Int
        // Error-correction level of the QR code.
        val errorCorrectionLevel: ErrorCorrectionLevel
        // Hint values are read through toString, so an enum constant or its name as a string both
        // work. An unknown level name makes valueOf throw IllegalArgumentException, and a
        // non-numeric margin makes parseInt throw NumberFormatException.
        if (hints != null) {
            errorCorrectionLevel = if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                ErrorCorrectionLevel.valueOf(hints[EncodeHintType.ERROR_CORRECTION]!!.toString())
            } else {
                ErrorCorrectionLevel.L
            }
            quietZone = if (hints.containsKey(EncodeHintType.MARGIN)) {
                Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
            } else {
                4
            }
        } else {
            errorCorrectionLevel = ErrorCorrectionLevel.L
            quietZone = 4
        }

        // Step 1: Choose the mode (encoding).
        val eciIsExplicitGS1Key = EncodeHintType.GS1_FORMAT
        val charsetKey = EncodeHintType.CHARACTER_SET
        val byteMode = Mode.BYTE

        // Without a CHARACTER_SET hint, byte mode encodes with ISO-8859-1 and no ECI header is
        // written.
        val hasCharset = hints != null && hints.containsKey(charsetKey)
        val charset = if (hasCharset) hints!![charsetKey]!!.toString() else "ISO-8859-1"

        var isShiftJisKanji = false
        // Kanji mode is considered only when the charset hint is exactly Shift_JIS.
        if ("Shift_JIS" == charset) {
            // Every pair must start with a byte of the Shift_JIS double-byte ranges
            try {
                val bytes = (contents as java.lang.String).getBytes("Shift_JIS")
                val length = bytes.size
                // An odd byte count cannot be made of two-byte characters, so it falls back to the
                // other modes.
                if (length % 2 == 0) {
                    isShiftJisKanji = true
                    var index = 0
                    while (index < length) {
                        val byte1 = bytes[index].toInt() and 0xff
                        // Only the first byte of each pair is checked, against 129–159 and
                        // 224–235; a first byte outside both ranges disqualifies the whole string.
                        if ((byte1 < 129 || byte1 > 159) && (byte1 < 224 || byte1 > 235)) {
                            isShiftJisKanji = false
                            break
                        }
                        index += 2
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                isShiftJisKanji = false
            }
        }

        // Choosing the most compact mode: digits only give numeric, for example "12345". Any
        // character for which yc.c_2.c returns -1 forces byte mode, and a mix of digits and other
        // accepted characters gives alphanumeric.
        val mode: Mode
        if (isShiftJisKanji) {
            mode = Mode.KANJI
        } else {
            var hasAlphanumeric = false
            var hasNumeric = false
            var onlyEncodable = true
            for (c in contents) {
                if (c in '0'..'9') {
                    hasNumeric = true
                } else if (yc.c_2.c(c.code) != -1) {
                    hasAlphanumeric = true
                } else {
                    onlyEncodable = false
                    break
                }
            }
            mode = if (!onlyEncodable) {
                byteMode
            } else if (hasAlphanumeric) {
                Mode.ALPHANUMERIC
            } else if (hasNumeric) {
                Mode.NUMERIC
            } else {
                byteMode
            }
        }

        // This will store the header information, like mode and
        // length, as well as "header" segments like an ECI segment.
        val headerBits = BitArray()

        // Append ECI segment if applicable
        if (mode == byteMode && hasCharset) {
            // An ECI segment is written only in byte mode with an explicit charset, and only when
            // zxing knows an ECI for the charset.
            val eciValue = CharacterSetECI.getCharacterSetECIByName(charset)
            // A charset for which the lookup returns null simply gets no ECI segment.
            if (eciValue != null) {
                headerBits.appendBits(7, 4) // ECI mode
                headerBits.appendBits(eciValue.value, 8) // data
            }
        }

        // GS1 formatted codes are prefixed with a FNC1 in first position mode header
        if ((hints != null) && hints.containsKey(eciIsExplicitGS1Key)
            && java.lang.Boolean.valueOf(hints[eciIsExplicitGS1Key]!!.toString())
        ) {
            // This marker goes after any ECI segment and before the main mode marker, so the order
            // of these appends decides the header layout.
            headerBits.appendBits(5, 4) // mode
        }

        // Write the mode marker
        headerBits.appendBits(mode.bits, 4)

        // Collect data within the main segment, separately, to count its size if needed.
        val dataBits = BitArray()
        val length = contents.length
        // Dispatches on the mode's position in zxing's Mode enum: 1 is numeric, 2 alphanumeric, 4
        // byte and 6 the Shift_JIS branch. Any other mode throws WriterException.
        when (mode.ordinal) {
            1 -> {
                // Numeric: groups of three digits in 10 bits, then 7 or 4 bits for the rest
                var index = 0
                while (index < length) {
                    val num1 = contents[index] - '0'
                    if (index + 2 < length) {
                        // Packs three digits into one 10-bit group: "123" gives 2*10 + 1*100 + 3 =
                        // 123. A trailing pair such as "45" takes 7 bits, and a lone digit takes
                        // 4.
                        dataBits.appendBits((contents[index + 1] - '0') * 10 + num1 * 100 + (contents[index + 2] - '0'), 10)
                        index += 3
                    } else if (index + 1 < length) {
                        dataBits.appendBits(num1 * 10 + (contents[index + 1] - '0'), 7)
                        index += 2
                    } else {
                        dataBits.appendBits(num1, 4)
                        index++
                    }
                }
            }
            2 -> {
                // Alphanumeric: pairs in 11 bits, a last single character in 6 bits
                var index = 0
                while (index < length) {
                    val code1 = yc.c_2.c(contents[index].code)
                    if (code1 == -1) {
                        // Unreachable characters for this mode still fail loudly, because the mode
                        // scan stopped at the first -1 rather than proving every character valid.
                        throw WriterException()
                    }
                    if (index + 1 < length) {
                        val code2 = yc.c_2.c(contents[index + 1].code)
                        if (code2 == -1) {
                            throw WriterException()
                        }
                        // For codes 10 and 20 the pair is written as 10*45 + 20 = 470 in 11 bits.
                        dataBits.appendBits(code1 * 45 + code2, 11)
                        index += 2
                    } else {
                        dataBits.appendBits(code1, 6)
                        index++
                    }
                }
            }
            4 -> {
                val bytes = try {
                    (contents as java.lang.String).getBytes(charset)
                } catch (e: UnsupportedEncodingException) {
                    throw WriterException(e)
                }
                for (b in bytes) {
                    // appendBits keeps only the low 8 bits, so negative Kotlin bytes are written
                    // as their unsigned values.
                    dataBits.appendBits(b.toInt(), 8)
                }
            }
            6 -> {
                val bytes = try {
                    (contents as java.lang.String).getBytes("Shift_JIS")
                } catch (e: UnsupportedEncodingException) {
                    throw WriterException(e)
                }
                val byteCount = bytes.size
                var index = 0
                while (index < byteCount) {
                    // Reads the bytes in pairs as one big-endian 16-bit value; the even length was
                    // established by the Kanji check.
                    val code = ((bytes[index].toInt() and 0xff) shl 8) or (bytes[index + 1].toInt() and 0xff)
                    var subtracted = -1
                    if (code in 33088..40956) {
                        subtracted = code - 33088
                    } else if (code in 57408..60351) {
                        subtracted = code - 49472
                    }
                    if (subtracted == -1) {
                        throw WriterException("Invalid byte sequence")
                    }
                    // Example: 33600 lies in the first range, so subtracted = 512, high byte 2 and
                    // low byte 0, giving 2*192 + 0 = 384 in 13 bits.
                    dataBits.appendBits((subtracted shr 8) * 192 + (subtracted and 0xff), 13)
                    index += 2
                }
            }
            else -> throw WriterException("Invalid mode: $mode")
        }

        val version: Version
        // A requested version is used as given and only checked for capacity; it is never raised
        // automatically.
        if ((hints != null) && hints.containsKey(EncodeHintType.QR_VERSION)) {
            version = Version.getVersionForNumber(
                Integer.parseInt(
                    hints[EncodeHintType.QR_VERSION]!!.toString()
                )
            )
            val bitsNeeded = yc.c_2.a(mode, headerBits, dataBits, version)

            // The check uses bitsNeeded for header, count field and data at this version; when it
            // fails, encoding stops instead of silently choosing a larger version.
            if (!yc.c_2.d(bitsNeeded, version, errorCorrectionLevel)) {
                throw WriterException("Data too big for requested version")
            }
        } else {
            // Estimate with version 1, then recalculate with the estimated version
            version = yc.c_2.b(
                yc.c_2.a(
                    mode, headerBits, dataBits,
                    yc.c_2.b(yc.c_2.a(mode, headerBits, dataBits, Version.getVersionForNumber(1)), errorCorrectionLevel)
                ),
                errorCorrectionLevel
            )
        }

        val headerAndDataBits = BitArray()
        headerAndDataBits.appendBitArray(headerBits)
        // Find "length" of main segment and write it
        val numLetters = if (mode == byteMode) dataBits.sizeInBytes else contents.length
        // The count field's width depends on both mode and version, so it can only be written once
        // the version is fixed.
        val versionNumber = version.versionNumber
        val numLettersBits = mode.getCharacterCountBits(version)
        val letterLimit = 1 shl numLettersBits
        // In byte mode the count is in bytes, not characters. With an 8-bit field the limit is
        // 256, so 256 bytes already throw.
        if (numLetters >= letterLimit) {
            throw WriterException(
                "$numLetters is bigger than ${letterLimit - 1}")
        }
        headerAndDataBits.appendBits(numLetters, numLettersBits)

        // Put data together into the overall payload
        headerAndDataBits.appendBitArray(dataBits)

        // Data capacity is the total codewords minus the error-correction codewords of every
        // block.
        val ecBlocks = version.getECBlocksForLevel(errorCorrectionLevel)
        val totalCodewords = version.totalCodewords
        val ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock
        var blockCount = 0
        for (block in ecBlocks.ecBlocks) {
            blockCount += block.count
        }

        val totalDataBytes = totalCodewords - ecCodewordsPerBlock * blockCount
        // Multiplying by 8 converts the byte capacity to bits for the fit check and the padding
        // steps below.
        val totalDataBits = totalDataBytes shl 3

        // Make sure the data can be fit in the QR code.
        if (headerAndDataBits.size > totalDataBits) {
            val errorMessage =
                "data bits cannot fit in the QR Code" + headerAndDataBits.size + " > " +
                        totalDataBits
            throw WriterException(errorMessage)
        }

        // Terminate the bits with up to four zero bits.
        var terminatorBits = 0
        // The terminator is cut short when fewer than four bits of room remain, so a nearly full
        // code gets no full terminator.
        while (terminatorBits < 4 && headerAndDataBits.size < totalDataBits) {
            headerAndDataBits.appendBit(false)
            terminatorBits++
        }
        // Fill up the last byte with zero bits.
        var bitsInLastByte = headerAndDataBits.size and 7
        // Pads with zero bits to the next byte boundary; an already aligned size gets none.
        if (bitsInLastByte > 0) {
            while (bitsInLastByte < 8) {
                headerAndDataBits.appendBit(false)
                bitsInLastByte++
            }
        }

        // Pad with ending bytes
        val numPaddingBytes = totalDataBytes - headerAndDataBits.sizeInBytes
        // Filler bytes alternate starting with 0xec, so three padding bytes are 0xec, 0x11, 0xec.
        for (i in 0 until numPaddingBytes) {
            val paddingByte = if (i and 1 == 0) {
                // Even
                0xec
            } else {
                // Odd
                0x11
            }
            headerAndDataBits.appendBits(paddingByte, 8)
        }

        // Verify that we are padded properly
        if (headerAndDataBits.size != totalDataBits) {
            // After padding the payload must fill the data capacity exactly; any mismatch means
            // the capacity arithmetic above disagrees.
            throw WriterException("Bits size does not equal capacity")
        }

        val totalBytes = version.totalCodewords
        var numberOfBlocks = 0
        for (block in ecBlocks.ecBlocks) {
            numberOfBlocks += block.count
        }

        if (headerAndDataBits.sizeInBytes != totalDataBytes) {
            throw WriterException("Number of bits and data bytes does not match")
        }

        // Interleave data bits with error correction code.
        val result = headerAndDataBits

        // Each entry pairs one block's data bytes with its error-correction bytes, read back later
        // as a and b.
        val blocks = ArrayList<yc.a_2>(numberOfBlocks)
        var offset = 0
        var maxNumDataBytes = 0
        var maxNumEcBytes = 0

        for (i in 0 until numberOfBlocks) {
            val dataBytesInBlock = IntArray(1)
            val ecBytesInBlock = IntArray(1)
            if (i >= numberOfBlocks) {
                throw WriterException("Block ID too large")
            }
            // Blocks of the second group hold one data byte more than those of the first
            val longerBlocksCount = totalBytes % numberOfBlocks
            val shorterBlocksCount = numberOfBlocks - longerBlocksCount
            val shorterBlocksTotalBytes = totalBytes / numberOfBlocks
            val shorterBlocksDataBytes = totalDataBytes / numberOfBlocks
            val longerBlocksDataBytes = shorterBlocksDataBytes + 1
            val shorterBlocksEcBytes = shorterBlocksTotalBytes - shorterBlocksDataBytes
            val longerBlocksEcBytes = shorterBlocksTotalBytes + 1 - longerBlocksDataBytes
            // Both block sizes must carry the same number of EC bytes, because one encoder call
            // per block uses numEcBytesInBlock.
            if (shorterBlocksEcBytes != longerBlocksEcBytes) {
                throw WriterException("EC bytes mismatch")
            }

            if (numberOfBlocks != shorterBlocksCount + longerBlocksCount) {
                throw WriterException("RS blocks mismatch")
            }

            if (totalBytes != (longerBlocksDataBytes + longerBlocksEcBytes) * longerBlocksCount +
                (shorterBlocksDataBytes + shorterBlocksEcBytes) * shorterBlocksCount
            ) {
                throw WriterException("Total bytes mismatch")
            }

            // The first shorterBlocksCount blocks take the shorter size, and the rest take one
            // extra data byte.
            if (i < shorterBlocksCount) {
                dataBytesInBlock[0] = shorterBlocksDataBytes
                ecBytesInBlock[0] = shorterBlocksEcBytes
            } else {
                dataBytesInBlock[0] = longerBlocksDataBytes
                ecBytesInBlock[0] = longerBlocksEcBytes
            }

            val size = dataBytesInBlock[0]
            val bytes = ByteArray(size)
            // offset counts bytes already consumed by earlier blocks; shifting by 3 converts it to
            // a bit index into the payload.
            var textBytes = offset shl 3

            for (value in 0 until size) {
                var returnValue = 0
                for (position in 0 until 8) {
                    if (result.get(textBytes)) {
                        // Bits are gathered most significant first, matching the order appendBits
                        // wrote them.
                        returnValue = (1 shl (7 - position)) or returnValue
                    }
                    textBytes++
                }
                bytes[value] = returnValue.toByte()
            }

            val numEcBytesInBlock = ecBytesInBlock[0]
            // The array holds the data bytes followed by zeroed room for the EC bytes; encode
            // fills that tail in place.
            val byteArray = IntArray(size + numEcBytesInBlock)
            for (j in 0 until size) {
                byteArray[j] = bytes[j].toInt() and 0xff
            }
            // Calculate the error correction bytes.
            ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(byteArray, numEcBytesInBlock)

            val ecBlock = ByteArray(numEcBytesInBlock)
            for (k in 0 until numEcBytesInBlock) {
                ecBlock[k] = byteArray[size + k].toByte()
            }
            blocks.add(yc.a_2(bytes, ecBlock))

            maxNumDataBytes = max(maxNumDataBytes, size)
            maxNumEcBytes = max(maxNumEcBytes, numEcBytesInBlock)
            // Advances by this block's data size so the next block reads the following bytes.
            offset += dataBytesInBlock[0]
        }
        // After every block, the consumed bytes must equal the data capacity, or some payload was
        // skipped or read twice.
        if (totalDataBytes != offset) {
            throw WriterException("Data bytes does not match offset")
        }

        val finalBits = BitArray()
        // First place the data bytes of all blocks
        for (i in 0 until maxNumDataBytes) {
            // Interleaving takes byte i of each block in turn; shorter blocks have no byte at the
            // last index, so they are skipped there.
            for (block in blocks) {
                val dataBytes = block.a
                if (i < dataBytes.size) {
                    finalBits.appendBits(dataBytes[i].toInt(), 8)
                }
            }
        }
        // Then the error correction bytes of all blocks
        for (i in 0 until maxNumEcBytes) {
            // EC bytes are interleaved the same way, after every data byte.
            for (block in blocks) {
                val ecBytes = block.b
                if (i < ecBytes.size) {
                    finalBits.appendBits(ecBytes[i].toInt(), 8)
                }
            }
        }
        // The interleaved stream must match the version's total codeword count exactly before it
        // is placed.
        if (totalBytes != finalBits.sizeInBytes) {
            throw WriterException("Interleaving error: $totalBytes and ${finalBits.sizeInBytes} differ.")
        }

        // The side length grows by 4 modules per version: version 1 gives 21, version 2 gives 25.
        val finalMatrixSize = version.versionNumber * 4 + 17
        val matrix = ByteMatrix(finalMatrixSize, finalMatrixSize)
        // Starting at Int.MAX_VALUE guarantees the first pattern's score is taken.
        var minimumScore = Int.MAX_VALUE
        var bestMaskPattern = -1
        // We try all mask patterns to choose the best one.
        for (maskPattern in 0 until 8) {
            // Each pattern is passed to j5.e_2.c with the same reused matrix, and the matrix is
            // then scored.
            j5.e_2.c(finalBits, errorCorrectionLevel, version, maskPattern, matrix)
            val rows = matrix.array
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height

            // Rule 1 is counted over both rows and columns.
            val rule1Score = calcPenaltyRule1(matrix, false) + calcPenaltyRule1(matrix, true)

            // Rule 2: 2x2 blocks of the same colour
            var rule2Count = 0
            for (y in 0 until matrixHeight - 1) {
                val row = rows[y]
                for (x in 0 until matrixWidth - 1) {
                    val value = row[x]
                    if (value == row[x + 1] && value == rows[y + 1][x] && value == rows[y + 1][x + 1]) {
                        rule2Count++
                    }
                }
            }
            // Each 2x2 block of one colour adds 3; overlapping blocks count separately, so a 3x2
            // uniform area adds 6.
            val rule2Score = rule2Count * 3 + rule1Score

            // Rule 3: finder-like patterns with four light modules on one side
            var rule3Count = 0
            for (y in 0 until matrixHeight) {
                for (x in 0 until matrixWidth) {
                    val row = rows[y]
                    // Looks for dark-light-dark-dark-dark-light-dark starting at x, with four
                    // clear modules before or after it; each match adds 40 in the score below.
                    if (x + 6 < matrixWidth && row[x].toInt() == 1 && row[x + 1].toInt() == 0 &&
                        row[x + 2].toInt() == 1 && row[x + 3].toInt() == 1 && row[x + 4].toInt() == 1 &&
                        row[x + 5].toInt() == 0 && row[x + 6].toInt() == 1 &&
                        (isRowRangeClear(row, x - 4, x) || isRowRangeClear(row, x + 7, x + 11))
                    ) {
                        rule3Count++
                    }
                    if (y + 6 < matrixHeight && rows[y][x].toInt() == 1 && rows[y + 1][x].toInt() == 0 &&
                        rows[y + 2][x].toInt() == 1 && rows[y + 3][x].toInt() == 1 &&
                        rows[y + 4][x].toInt() == 1 && rows[y + 5][x].toInt() == 0 &&
                        rows[y + 6][x].toInt() == 1 &&
                        (isColumnRangeClear(rows, x, y - 4, y) || isColumnRangeClear(rows, x, y + 7, y + 11))
                    ) {
                        rule3Count++
                    }
                }
            }
            val rule3Score = rule3Count * 40 + rule2Score

            // Rule 4: balance of dark and light modules
            var darkCells = 0
            for (y in 0 until matrixHeight) {
                val row = rows[y]
                for (x in 0 until matrixWidth) {
                    if (row[x].toInt() == 1) {
                        darkCells++
                    }
                }
            }
            val totalCells = matrix.height * matrix.width
            // Example with 625 cells and 350 dark: |700 - 625| * 10 / 625 = 1, times 10 gives 10.
            // Integer division means each full 5% deviation from half dark adds 10.
            val score = abs((darkCells shl 1) - totalCells) * 10 / totalCells * 10 + rule3Score

            // Strict less-than means a tie keeps the earlier pattern number.
            if (score < minimumScore) {
                minimumScore = score
                bestMaskPattern = maskPattern
            }
        }
        // The matrix last held the result for pattern 7, so the call is repeated with the chosen
        // pattern before the matrix is read.
        j5.e_2.c(finalBits, errorCorrectionLevel, version, bestMaskPattern, matrix)

        val originalWidth = matrix.width
        val originalHeight = matrix.height
        // The quiet zone appears on both sides, hence the doubling.
        val borderWidth = quietZone shl 1
        val newWidth = originalWidth + borderWidth
        val newHeight = borderWidth + originalHeight

        val outputWidth = max(width, newWidth)
        val outputHeight = max(height, newHeight)

        // Example: 21 modules with quiet zone 4 gives 29; a 100x100 request makes the multiple 3.
        val multiple = min(outputWidth / newWidth, outputHeight / newHeight)
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        val leftPadding = (outputWidth - originalWidth * multiple) / 2
        // Padding is measured from the code itself, without the quiet zone: (100 - 63) / 2 = 18,
        // so the quiet zone is part of this margin and the code is centred, odd pixels going right
        // and bottom.
        val topPadding = (outputHeight - originalHeight * multiple) / 2

        val output = BitMatrix(outputWidth, outputHeight)

        var outputY = 0
        var yOutput = topPadding
        // Only dark modules are drawn; light modules and the margin stay unset in the new
        // BitMatrix.
        while (outputY < originalHeight) {
            // Write the contents of this row of the barcode
            var outputX = 0
            var xOutput = leftPadding
            while (outputX < originalWidth) {
                if (matrix.get(outputX, outputY).toInt() == 1) {
                    // Each dark module becomes a square of multiple by multiple pixels at its
                    // scaled position.
                    output.setRegion(xOutput, yOutput, multiple, multiple)
                }
                outputX++
                xOutput += multiple
            }
            outputY++
            yOutput += multiple
        }

        return output
    }

    /**
     * Builds the jc.a_2 object, adds an o_2 built from it to its b collection, and starts a
     * background thread running u3_2 over a and b before returning the object.
     */
    override fun create(container: ComponentContainer): Any {
        val cleaner = jc.a_2()
        val reference = o_2(cleaner, cleaner.a, cleaner.b)
        cleaner.b.add(reference)
        val queue = cleaner.a
        val references = cleaner.b
        val cleanupTask = u3_2(queue, references, 7, null)
        val thread = Thread(cleanupTask, "MlKitCleaner")
        // A daemon thread does not keep the process alive on its own.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    /**
     * Only logs a debug message when that tag allows DEBUG output; nothing else happens.
     */
    override fun h(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun zza(): Any? {
        val defaults: v1_2 = w1_2.b
        return na_2.u.zza().zzc()
    }

    /**
     * Each call returns a new empty sorted concurrent map. With no comparator, its keys must be
     * mutually comparable or insertion throws ClassCastException.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    fun drawSegment(startPos: Float, endPos: Float, totalWidht: Float, k: android.graphics.Path) {
        k.moveTo(startPos, 0f)
    }
}
