package routing;

/** Where transport events go: a backend by name. */
public abstract class Destination {
    private Destination() {
    }

    public static Builder builder() {
        return new SimpleDestination.Builder();
    }

    public abstract static class Builder {
        String name;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
