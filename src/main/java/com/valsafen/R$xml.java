/*
 * Holds integer resource identifiers for three XML configuration resources, one field per name.
 */
package com.valsafen;

public final class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017154;
    public static int network_security_config = 2132017155;

    private R$xml() {}
}
