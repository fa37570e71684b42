/*
 * Builds the text of a profile query. The builder collects flags for display name, external id and
 * id token, plus an optional avatar query, and build() formats them into one nested-brace string.
 * A MeQuery only wraps that string.
 */
package com.belrorix.loginkit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MeQuery {
    public final String query;

    public static MeQueryBuilder builder() {
        return new MeQueryBuilder();
    }

    public MeQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return this.query;
    }

    public static class MeQueryBuilder {
        @Nullable
        public BitmojiAvatarQuery bitmojiAvatar;
        public boolean displayName;
        public boolean externalId;
        public boolean idToken;

        private MeQueryBuilder() {
        }

        public MeQueryBuilder withDisplayName() {
            this.displayName = true;
            return this;
        }

        public MeQueryBuilder withExternalId() {
            this.externalId = true;
            return this;
        }

        public MeQueryBuilder withIdToken() {
            this.idToken = true;
            return this;
        }

        public MeQueryBuilder setBitmojiAvatar(@NonNull BitmojiAvatarQuery bitmojiAvatarQuery) {
            this.bitmojiAvatar = bitmojiAvatarQuery;
            return this;
        }

        public MeQuery build() {
            // nothing selected means every field is requested
            if (!this.displayName && !this.externalId && !this.idToken) {
                // Defaults apply only when no flag and no avatar query are set, so a builder with
                // just an avatar query keeps only the avatar field and three empty slots.
                if (this.bitmojiAvatar == null) {
                    this.displayName = true;
                    this.externalId = true;
                    this.idToken = true;
                    this.bitmojiAvatar = BitmojiAvatarQuery.builder().build();
                }
            }
            Object[] queryFields = new Object[4];
            queryFields[0] = this.displayName ? "displayName" : "";
            queryFields[1] = this.externalId ? "externalID" : "";
            queryFields[2] = this.idToken ? "idToken" : "";
            queryFields[3] = this.bitmojiAvatar != null ? this.bitmojiAvatar.getValue() : "";
            // All four slots are always present, so empty ones leave spaces: only withDisplayName
            // gives "{me{displayName   }}", with three spaces before the closing braces.
            return new MeQuery(String.format("{me{%s %s %s %s}}", queryFields));
        }
    }
}
