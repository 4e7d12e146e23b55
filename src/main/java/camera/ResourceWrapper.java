/*
 * Wraps one payload object and implements several callback interfaces by casting that payload to
 * whatever each method needs, so type and payload must be set together. The no-arg and pool
 * constructors give an okhttp connection pool, the int constructor builds a holder, pool, set, map
 * or JSONObject, and the others take an overlay, a cancel listener or any object. The JSON setters
 * add integration and sessionId keys and return this for chaining. parseRedirectUrl builds a
 * type-3 wrapper whose payload is a URL string read from a JSON response.
 */
package camera;

import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import app.parcel.CmacUtils;
import j8.f6_2;
import j8.k2_2;
import j8.l6_2;
import j8.m3_2;
import j8.o4_2;
import t7.v_2;
import text.StringBuilderUtils;
import util.ResultHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import com.google.android.gms.tasks.OnCanceledListener;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import org.json.JSONException;
import org.json.JSONObject;

// The meaning of payload depends on type.
public final class ResourceWrapper implements l6_2, k2_2, n8.g_2, tc.c_2, jh.a_2 {
  /**
   * type decides what payload holds: 1 is a ViewGroupOverlay, 11 a cancel listener, 12 a
   * ResultHolder, 13 an okhttp RealConnectionPool, 14 a LinkedHashSet, 15 a HashMap, and others a JSONObject. A method
   * used on the wrong kind throws ClassCastException.
   */
  public Object payload;
  public int type;

  public ResourceWrapper() {
    // Keeps at most five idle connections for five minutes each, the same pool the int constructor
    // builds for type 13.
    this(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES));
  }

  public ResourceWrapper(RealConnectionPool serviceBridge) {
    this.type = 13;
    this.payload = serviceBridge;
  }

  /**
   * Prefers paymentResource.redirectUrl; when that object is missing it reads
   * agreementSetup.approvalUrl, with an empty string as the default. For example
   * {"paymentResource":{"redirectUrl":"u"}} yields payload "u". Malformed input throws
   * JSONException.
   */
  public static ResourceWrapper parseRedirectUrl(String token) throws JSONException {
    JSONObject response = new JSONObject(token);
    // This constructor sets type 3 and leaves payload null until it is assigned below.
    ResourceWrapper request = new ResourceWrapper(3, null);
    JSONObject paymentResource = response.optJSONObject("paymentResource");
    if (paymentResource != null) {
      request.payload = CmacUtils.stringOrDefault(paymentResource, "redirectUrl", "");
    } else {
      request.payload = CmacUtils.stringOrDefault(response.optJSONObject("agreementSetup"), "approvalUrl", "");
    }
    return request;
  }

  /**
   * Ignores the result and fires the wrapped cancel listener; needs the type-11 payload.
   */
  @Override
  public final void b(Object result) {
    ((OnCanceledListener)payload).onCanceled();
  }

  /**
   * An empty or null event sends params to the o4_2 payload with origin auto and name _err.
   */
  @Override
  public final void d(String event, Bundle params) {
    if (!TextUtils.isEmpty(event)) {
      // Always fails for a non-empty event origin.
      Objects.requireNonNull((o4_2) payload);
      m3_2.k();
      throw null;
    }
    ((o4_2) payload).n("auto", "_err", params);
  }

  /**
   * Uses a double check, first an unlocked get and then a second get under the map's lock, so
   * concurrent callers for one tag share one nh.a_2 wrapping Logger.getLogger(tag). Needs the
   * HashMap payload of type 15.
   */
  @Override
  public final jh.b_2 c(String tag) {
    HashMap<String, nh.a_2> loggerCache = (HashMap<String, nh.a_2>) this.payload;
    nh.a_2 logger = loggerCache.get(tag);

    if (logger == null) {
      synchronized (loggerCache) {
        logger = loggerCache.get(tag);

        if (logger == null) {
          // LoggingSetup.initialize() runs at most once, under the class lock, before the first logger is
          // created.
          synchronized (nh.LoggingSetup.class) {
            if (!nh.LoggingSetup.initialized) {
              nh.LoggingSetup.initialized = true;
              nh.LoggingSetup.initialize();
            }
          }

          Logger javaLogger = Logger.getLogger(tag);
          logger = new nh.a_2(javaLogger);
          loggerCache.put(tag, logger);
        }
      }
    }

    return logger;
  }

  /**
   * Throws when a() on the v_2 payload returns false.
   */
  public final void ensureConnected() {
    if (!((v_2)payload).a()) {
      throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
  }

  /**
   * Returns v() of the v_2 payload cast to t7.g_2; any other object there throws
   * ClassCastException.
   */
  public final IInterface getService() {
    return ((t7.g_2)((v_2)payload).v());
  }

  /**
   * A JSONException from put is swallowed and this is still returned.
   */
  public final ResourceWrapper setIntegration(String integration) {
    try {
      ((JSONObject)payload).put("integration", integration);
    } catch (JSONException e) {}
    return this;
  }

  /**
   * Stores the callback in the l7.a_2 payload, calls b() on each queued l7.k_2 task in list order,
   * then empties the queue and sets field b to null. Field c must be a LinkedList.
   */
  public final void resetState(l7.c_2 callback) {
    l7.a_2 sessionState = (l7.a_2)payload;
    sessionState.a = callback;
    Iterator<l7.k_2> iterator = ((LinkedList<l7.k_2>) sessionState.c).iterator();
    while (iterator.hasNext()) {
      l7.k_2 task = iterator.next();
      sessionState = (l7.a_2)payload;
      l7.c_2 currentCallback = sessionState.a;
      task.b();
    }
    sessionState = (l7.a_2)payload;
    // The queue is cleared after the loop rather than during it, so the iterator stays valid while
    // the tasks run.
    sessionState.c.clear();
    sessionState.b = null;
  }

  /**
   * Needs the type-1 overlay payload.
   */
  public final void removeOverlay(View view) {
    ((ViewGroupOverlay)payload).remove(view);
  }

  public final ResourceWrapper setSessionId(String s) {
    try {
      ((JSONObject)payload).put("sessionId", s);
    } catch (JSONException e) {
    }
    return this;
  }

  /**
   * Rejects every call, whatever the format; the message always names QR_CODE, not the format that
   * was requested.
   */
  @Override
  public final com.google.zxing.common.BitMatrix V(String contents, com.google.zxing.BarcodeFormat format, int width, int height, Map map) {
    throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(com.google.zxing.BarcodeFormat.QR_CODE)));
  }

  /**
   * Passes all arguments unchanged to m on the f6_2 payload.
   */
  @Override
  public final void a(String name, int code, Throwable error, byte[] data, Map extras) {
    ((f6_2)payload).m(name, code, error, data, extras);
  }

  /**
   * Types 12 to 15 get a fresh holder, pool, set or map. Any other value gets a JSONObject that
   * already holds platform android, and a failed put is ignored.
   */
  public ResourceWrapper(int kind) {
    type = kind;
    switch (type) {
      case 12:
        payload = new ResultHolder();
        break;
      case 13:
        payload = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
        break;
      case 14:
        payload = new LinkedHashSet();
        break;
      case 15:
        payload = new HashMap();
        break;
      default:
        JSONObject object = new JSONObject();
        payload = object;
        try {
          object.put("platform", "android");
        } catch (JSONException e) {
        }
        break;
    }
  }

  /**
   * Keeps the group's overlay, which removeOverlay later edits.
   */
  public ResourceWrapper(ViewGroup viewGroup) {
    type = 1;
    payload = viewGroup.getOverlay();
  }

  /**
   * The second argument is not stored, and payload stays null.
   */
  public ResourceWrapper(int i, StringBuilderUtils stringBuilderUtils) {
    this.type = i;
  }

  /**
   * Stores any object under a caller-chosen type; nothing checks that the two match.
   */
  public ResourceWrapper(Object obj, int i) {
    this.type = i;
    this.payload = obj;
  }

  public ResourceWrapper(OnCanceledListener cancelListener) {
    type = 11;
    payload = cancelListener;
  }

  /**
   * Only type 2 prints the JSON payload. Every other type falls back to Object.toString, so a JSON
   * wrapper built with another type does not show its content.
   */
  @Override
  public final String toString() {
    switch (type) {
      case 2:
        return ((JSONObject)payload).toString();
    }
    return super.toString();
  }
}
