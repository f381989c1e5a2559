/*
 * Immutable-by-field value pairing a token string with its expiration timestamp and a
 * ResponseCode. Equality, hashing and the text form are all derived from exactly those three
 * fields, so two results with the same values are interchangeable as map keys.
 */
package app.auth;

public final class TokenResult {

    public TokenResult(
            String token,
            long tokenExpirationTimestamp,
            ResponseCode responseCode
    ) {
        this.token = token;
        expirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public final String token;

    public final long expirationTimestamp;

    public final ResponseCode responseCode;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            // A null token equals only another null token, and the same holds for responseCode; a
            // null field on one side and a value on the other makes the results unequal.
            return (token == null ? other.token == null : token.equals(other.token))
                    && expirationTimestamp == other.expirationTimestamp
                    && (responseCode == null ? other.responseCode == null : responseCode.equals(
                    other.responseCode));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing the field's hash, so
        // the same fields in a different order give a different result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (token == null) ? 0 : token.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves; the compound
        // ^= narrows to int. For 0x100000001 the halves are 1 and 1, giving 0.
        h$ ^= (expirationTimestamp >>> 32) ^ expirationTimestamp;
        h$ *= 1000003;
        h$ ^= (responseCode == null) ? 0 : responseCode.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "TokenResult{"
                + "token=" + token + ", "
                + "tokenExpirationTimestamp=" + expirationTimestamp + ", "
                + "responseCode=" + responseCode
                + "}";
    }
}
