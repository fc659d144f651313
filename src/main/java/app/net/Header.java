/*
 * A name-value pair fixed at construction, with value-based equality, matching hashing and a
 * readable text form.
 */
package app.net;

import android.text.TextUtils;

import app.util.AppUtils;

public final class Header {

    public final String name;

    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Requires exactly the Header class, so no object of another class compares equal;
        // TextUtils.equals treats two nulls as equal.
        if (o == null || Header.class != o.getClass())
            return false;

        Header other = (Header) o;

        return TextUtils.equals(this.name, other.name)
                && TextUtils.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the name's hash plus the value's hash, so headers equal by equals hash
        // alike.
        int result = name.hashCode() * 31;
        return value.hashCode() + result;
    }

    @Override
    public String toString() {
        return AppUtils.appendTwoAndBuild(
                AppUtils.newBuilderWith("Header[name=").append(name).append(",value="),
                value,
                "]"
        );
    }

}
