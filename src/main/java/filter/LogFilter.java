/*
 * Contract for a filter that reports whether it is enabled and which keys it holds.
 */
package filter;

import java.util.Set;

public interface LogFilter {
    boolean isEnabled();
    Set getKeys();
}
