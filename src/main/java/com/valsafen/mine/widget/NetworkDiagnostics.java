/*
 * Static helpers that build diagnostic text about the current network, with no shared state
 * between calls. getDnsServers first parses the output of the getprop command for properties
 * ending in .dns through .dns4. Only when that yields nothing does it fall back to the DNS servers
 * that ConnectivityManager reports, and it then joins the addresses into one display string.
 * pingHost runs the system ping command and keeps only its summary lines, prefixed by the host and
 * its resolved address. Each call starts a new process.
 */
package com.valsafen.mine.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.util.LinkedList;

public abstract class NetworkDiagnostics {

    //获取DNS
    public static String getDnsServers() {
        // An empty array here, for example when getprop fails or lists no DNS property, triggers
        // the ConnectivityManager fallback.
        String[] dnsArray = getDnsFromSystemProperties();
        if (dnsArray == null || dnsArray.length == 0) {
            dnsArray = getDnsFromConnectivity(Utils.getApp());
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (dnsArray != null) {
            for (String dnsServer : dnsArray) {
                stringBuffer.append(dnsServer);
                stringBuffer.append(" / ");
            }
        }
        return stringBuffer.toString();
    }

    //getDnsFromSystemProperties
    public static String[] getDnsFromSystemProperties() {
        LinkedList<String> dnsList = new LinkedList<>();
        try {
            Process p = Runtime.getRuntime().exec("getprop");
            LineNumberReader inputReader = new LineNumberReader(new InputStreamReader(p.getInputStream()));
            String line = null;
            // Any exception inside the loop ends parsing but keeps the addresses already
            // collected, because the catch falls through to the return.
            while ((line = inputReader.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                // Suffix checks match any property prefix; for example, both net.dns1 and a
                // per-interface name ending in .dns2 are kept.
                if (property.endsWith(".dns") || property.endsWith(".dns1") || property.endsWith(".dns2") || property.endsWith(".dns3") || property.endsWith(".dns4")) {
                    InetAddress inetAddres = InetAddress.getByName(value);
                    if (inetAddres == null) {
                        continue;
                    }
                    String hostname = inetAddres.getHostAddress();
                    if (hostname == null || hostname.length() == 0) {
                        continue;
                    }
                    dnsList.add(hostname);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty array rather than null, so callers can test the length without a null
        // check.
        return dnsList.isEmpty() ? new String[]{} : dnsList.toArray(new String[dnsList.size()]);
    }

    public static String[] getDnsFromConnectivity(Context context) {
        LinkedList<String> dnsList = new LinkedList<>();

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // With no active network, the method returns an empty array without looking at any
                // other network.
                NetworkInfo currectNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (currectNetworkInfo != null) {
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        // Keeps every network whose type matches the active one, so two networks
                        // of the same type both contribute their DNS servers, and duplicates are
                        // possible.
                        if (networkInfo != null && networkInfo.getType() == currectNetworkInfo.getType()) {
                            for (InetAddress address : connectivityManager.getLinkProperties(network).getDnsServers()) {
                                dnsList.add(address.getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        return dnsList.isEmpty() ? new String[]{} : dnsList.toArray(new String[dnsList.size()]);
    }


    public static String pingHost(String host, int pingCount) {
        if (host == null || host.equals("")) {
            return "pingServer error";
        }

        if (pingCount <= 0) {
            // A count of zero or less falls back to three echo requests.
            pingCount = 3;
        }

        StringBuilder resultSb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // host is passed as a single argument so it cannot inject extra ping options
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(pingCount), "-w", "10", host});

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            // Resolves the host separately from the ping process; the result appears in the header
            // line only.
            String ip = NetworkUtils.getDomainAddress(host);

            // The result starts with a header such as "domain:host:address", followed only by the
            // packet-loss line and the min/avg/max/mdev line that ping prints.
            resultSb.append("domain:" + host + ":" + ip + "\n");
            // readLine blocks until ping closes its output; the -w 10 argument bounds this to
            // about ten seconds.
            while ((line = reader.readLine()) != null) {
                if (line.contains("min/avg/max/mdev") || line.contains("packet loss")) {
                    resultSb.append(line);
                    resultSb.append("\n");
                }
            }

        } catch (Exception e) {
            // Any failure discards the partial output and returns this fixed text instead.
            return "pingServer Exception";
        }

        return resultSb.toString();
    }
}
