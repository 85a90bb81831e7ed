/*
 * Pairs a value with a time and its TimeUnit, and bases equality and hashing on all three.
 */
package app.scheduler;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    final T value;

    final TimeUnit unit;

    final long time;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is null-checked, and the value may be null, which equals and hashCode both
        // allow.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public T getValue() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed timed = (Timed) obj;
        if (ObjectHelper.equals(this.value, timed.value) && this.time == timed.time && ObjectHelper.equals(this.unit, timed.unit)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        // A null value contributes 0, and the unit's enum hashCode is identity-based, so the final
        // hash can differ between runs even for equal fields.
        int hashCode = ((t != null ? t.hashCode() : 0) * 31) + ((int) (this.time ^ (this.time >>> 31)));
        return (hashCode * 31) + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
