package com.valsafen.network;

public final class R {
    private R() {}

    public static final class raw {
        private raw() {}

        public static int amazonrootca1 = 2131755008;
        public static int amazonrootca2 = 2131755009;
        public static int amazonrootca3 = 2131755010;
        public static int amazonrootca4 = 2131755011;
    }

    public static final class string {
        private string() {}

        public static int network_error = 2131822442;
    }
}
