package app.json.adapter;

import d.h.b.t;
import d.h.b.y.a;
import d.h.b.y.b;

/**
 * Reads any JSON value as a Number; values that cannot be read as a number become 0 instead of
 * throwing.
 */
public class NumberTypeAdapter extends t {
    @Override
    public Number read(a in) {
        // 按下一个值的类型读取，取不到数字时返回 0
        switch (in.peek().ordinal()) {
            case 5:
                try {
                    // The text from in.p() is parsed as a double, so unparsable text gives 0.
                    return Double.parseDouble(in.p());
                } catch (NumberFormatException e) {
                    return 0;
                }
            case 6:
                return in.k();
            case 8:
                in.o();
                // This branch returns null, not 0, so callers must accept a null Number.
                return null;
            default:
                in.t();
                return 0;
        }
    }

    public void write(b out, Number value) {
        out.a(value);
    }

    @Override
    public void write(b out, Object value) {
        // The untyped overload casts first; a value that is not a Number throws
        // ClassCastException.
        write(out, (Number) value);
    }
}
