package com.alveria.mtb.bean;

import java.util.List;

/**
 * The backend's answer about a device's points: errno 0 on success, the points, the device's own
 * invitation code and the history of its point changes.
 */
public class IntegraBean {
    private int errno;
    private String errmsg;
    private Data data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IntegraBean{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }

    public static class Data {
        private int integral;
        private String invitationCode;
        private List<IntegralConsumptionBaen> records;

        public int getIntegral() {
            return integral;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public List<IntegralConsumptionBaen> getRecords() {
            return records;
        }
    }
}
