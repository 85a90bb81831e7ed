/*
 * Reference-counted holder for a PEM-encoded ByteBuf, optionally marked sensitive, that releases
 * the buffer when its own count reaches zero.
 */
package io.netty.handler.ssl;

import io.netty.buffer.ByteBuf;
import io.netty.util.AbstractReferenceCounted;
import io.netty.util.IllegalReferenceCountException;
import io.netty.util.internal.ObjectUtil;

class a0_2 extends AbstractReferenceCounted implements PemEncoded {
    private final ByteBuf a;
    private final boolean b;

    a0_2(ByteBuf content, boolean sensitive) {
        this.a = ObjectUtil.e(content, "content");
        this.b = sensitive;
    }

    @Override
    public a0_2 retain() {
        // Overrides return this type so that calls can be chained.
        return (a0_2) super.retain();
    }

    @Override
    public a0_2 retain(int increment) {
        return (a0_2) super.retain(increment);
    }

    @Override
    public a0_2 touch() {
        return (a0_2) super.touch();
    }

    @Override
    public ByteBuf content() {
        // Refuses access once the count has dropped to zero, because the buffer has been released
        // by then.
        int refCnt = refCnt();
        if (refCnt <= 0) {
            throw new IllegalReferenceCountException(refCnt);
        }
        return this.a;
    }

    @Override
    public a0_2 touch(Object hint) {
        this.a.p0(hint);
        return this;
    }

    @Override
    protected void deallocate() {
        // Sensitive content is passed to e0_2.p before the buffer is released.
        if (this.b) {
            e0_2.p(this.a);
        }
        this.a.release();
    }

    @Override
    public boolean isSensitive() {
        return this.b;
    }
}
