/*
 * Immutable holder that pairs a value with a time and a TimeUnit. equals requires another
 * TimedValue with an equal time and checks the value and unit pairs through h_2.e. hashCode mixes
 * the value's hash, the folded time and the unit's hash.
 */
package app.rx.schedulers;

import io.reactivexport.internal.functions.h_2;

import java.util.concurrent.TimeUnit;

/**
 * Represents a timestamped value.
 *
 */
public final class TimedValue {
    final Object value;
    final long time;
    final TimeUnit unit;

    public TimedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = (TimeUnit) h_2.d(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimedValue) {
            TimedValue that = (TimedValue) o;
            return h_2.e(value, that.value) && time == that.time
                    && h_2.e(unit, that.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value contributes 0 to the hash.
        int h = value != null ? value.hashCode() : 0;
        // Folds the 64-bit time into an int with a shift and XOR before mixing; for example, time
        // 5 gives 5 ^ 0 = 5.
        h = h * 31 + (int) (time ^ (time >>> 31));
        // unit.hashCode() is called unconditionally, so unit must be non-null here.
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
