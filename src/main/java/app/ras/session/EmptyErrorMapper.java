package app.ras.session;

import rxfunc.Mapper;

public final class EmptyErrorMapper
        implements Mapper {
    @Override
    public final Object apply(Object object) throws Exception {
        // Ignores its input and always gives an empty string.
        return "";
    }
}
