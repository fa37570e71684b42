// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): the device an event was sent from.
package com.belrorix.corekit.models;

public final class DeviceEnvironmentInfo {
    public final OsType.Enum os_type;
    public final String os_version;
    public final String model;
    public final String target_architecture;
    public final String locale;
    public final Types.Trilean running_with_debugger_attached;
    public final Types.Trilean running_in_tests;
    public final Types.Trilean running_in_simulator;
    public final Types.Trilean is_app_prerelease;

    private DeviceEnvironmentInfo(Builder builder) {
        os_type = builder.os_type;
        os_version = builder.os_version;
        model = builder.model;
        target_architecture = builder.target_architecture;
        locale = builder.locale;
        running_with_debugger_attached = builder.running_with_debugger_attached;
        running_in_tests = builder.running_in_tests;
        running_in_simulator = builder.running_in_simulator;
        is_app_prerelease = builder.is_app_prerelease;
    }

    public static final class Builder {
        private OsType.Enum os_type;
        private String os_version;
        private String model;
        private String target_architecture;
        private String locale;
        private Types.Trilean running_with_debugger_attached;
        private Types.Trilean running_in_tests;
        private Types.Trilean running_in_simulator;
        private Types.Trilean is_app_prerelease;

        public Builder os_type(OsType.Enum value) {
            os_type = value;
            return this;
        }

        public Builder os_version(String value) {
            os_version = value;
            return this;
        }

        public Builder model(String value) {
            model = value;
            return this;
        }

        public Builder target_architecture(String value) {
            target_architecture = value;
            return this;
        }

        public Builder locale(String value) {
            locale = value;
            return this;
        }

        public Builder running_with_debugger_attached(Types.Trilean value) {
            running_with_debugger_attached = value;
            return this;
        }

        public Builder running_in_tests(Types.Trilean value) {
            running_in_tests = value;
            return this;
        }

        public Builder running_in_simulator(Types.Trilean value) {
            running_in_simulator = value;
            return this;
        }

        public Builder is_app_prerelease(Types.Trilean value) {
            is_app_prerelease = value;
            return this;
        }

        public DeviceEnvironmentInfo build() {
            return new DeviceEnvironmentInfo(this);
        }
    }
}
