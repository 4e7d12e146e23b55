package recognition;

/** A date and time recognised in a barcode. */
public interface DateTimeRecord {
    int getYear();

    int getMonth();

    int getDay();

    int getHours();

    int getMinutes();

    int getSeconds();

    boolean isUtc();
}
