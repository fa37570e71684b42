/*
 * Builds the avatar part of a profile query as a fixed string. The builder sets flags for the
 * avatar id and the two-D avatar URL, and build() places them as a space-separated field list
 * inside braces; the finished object exposes only that string.
 */
package com.belrorix.loginkit;

public final class BitmojiAvatarQuery {
    public final String value;

    public static BitmojiAvatarBuilder builder() {
        return new BitmojiAvatarBuilder();
    }

    private BitmojiAvatarQuery(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static class BitmojiAvatarBuilder {
        public boolean includeAvatarId;
        public boolean includeTwoDAvatarUrl;

        private BitmojiAvatarBuilder() {
        }

        public BitmojiAvatarBuilder withAvatarId() {
            this.includeAvatarId = true;
            return this;
        }

        public BitmojiAvatarBuilder withTwoDAvatarUrl() {
            this.includeTwoDAvatarUrl = true;
            return this;
        }

        public BitmojiAvatarQuery build() {
            // nothing selected means every field is requested
            if (!this.includeAvatarId && !this.includeTwoDAvatarUrl) {
                this.includeAvatarId = true;
                this.includeTwoDAvatarUrl = true;
            }
            // Unselected fields leave empty slots: with only withAvatarId the value ends in
            // "{avatarID }", and the default with both fields ends in "{avatarID twoDAvatarUrl}".
            return new BitmojiAvatarQuery(String.format("bitmoji{%s %s}", new Object[]{(this.includeAvatarId ? "avatarID" : ""), (this.includeTwoDAvatarUrl ? "twoDAvatarUrl" : "")}));
        }
    }
}
