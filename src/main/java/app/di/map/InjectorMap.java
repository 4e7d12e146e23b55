package app.di.map;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The class-keyed map of injector-factory providers the dispatching injector looks up.
 */
public final class InjectorMap {
  public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public InjectorMap put(Class<?> key, Provider value) {
    map.put(key, value);
    return this;
  }
}
