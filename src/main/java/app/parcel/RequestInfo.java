package app.parcel;

import java.util.Objects;

/** Key of a ModuleLogger in ServiceFactory: the name of the library that logs. */
public final class RequestInfo {
    private final String name;

    public RequestInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestInfo && Objects.equals(name, ((RequestInfo) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
