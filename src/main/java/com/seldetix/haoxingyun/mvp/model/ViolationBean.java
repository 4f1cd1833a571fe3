/*
 * Groups the result of one violation query: an optional status object, an error string and two
 * lists of violation records of different shapes. The outer class only stores references, and its
 * getters return the exact list objects passed to the setters, so changes made through a returned
 * list are seen by every other holder of it. Every value inside the nested records is a string,
 * leaving any parsing of amounts, points or times to the code that reads them.
 */
package com.seldetix.haoxingyun.mvp.model;

import java.util.List;

public class ViolationBean {

    /**
     * Null until setCarStatus runs, so callers must check it before reading getCanPay.
     */
    private CarStatusBean carStatus;
    /**
     * Independent of the lists: setting an error does not clear offSite or site, so both may be
     * filled at the same time.
     */
    private String error;
    /**
     * Either list may be null or empty, and this class keeps those two states distinct rather than
     * merging them.
     */
    private List<OffSiteBean> offSite;
    private List<SiteBean> site;

    public CarStatusBean getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(CarStatusBean carStatus) {
        this.carStatus = carStatus;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing items through it
     * alters this bean's contents.
     */
    public List<OffSiteBean> getOffSite() {
        return offSite;
    }

    public void setOffSite(List<OffSiteBean> offSite) {
        this.offSite = offSite;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    public void setSite(List<SiteBean> site) {
        this.site = site;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Wraps a single canPay string; nothing here converts it to a boolean, so any truth test on it
     * is a string comparison chosen by the reader.
     */
    public static class CarStatusBean {

        private String canPay;

        public String getCanPay() {
            return canPay;
        }

        public void setCanPay(String canPay) {
            this.canPay = canPay;
        }
    }

    /**
     * One record of the offSite list; unlike SiteBean it also carries collectionOrgan, handledMark
     * and notificationNumber, and it has no plateType.
     */
    public static class OffSiteBean {

        private String collectionOrgan;
        private String decisionNumber;
        /**
         * Fine is text, so a value such as "200" must be parsed before summing records, and an
         * empty or non-numeric string would make that parsing fail.
         */
        private String fine;
        private String finedMark;
        private String handledMark;
        private String notificationNumber;
        private String plateNumber;
        private String siteMark;
        private String violationBehavior;
        private String violationCode;
        private String violationLocation;
        /**
         * Two point fields are kept side by side with no relation enforced between them; setting
         * one leaves the other untouched.
         */
        private String violationPoints;
        private String violationPoints2;
        /**
         * The time is an unparsed string, so sorting records by it is only chronological if every
         * value uses the same fixed-width format.
         */
        private String violationTime;

        public String getCollectionOrgan() {
            return collectionOrgan;
        }

        public void setCollectionOrgan(String collectionOrgan) {
            this.collectionOrgan = collectionOrgan;
        }

        public String getDecisionNumber() {
            return decisionNumber;
        }

        public void setDecisionNumber(String decisionNumber) {
            this.decisionNumber = decisionNumber;
        }

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public String getFinedMark() {
            return finedMark;
        }

        public void setFinedMark(String finedMark) {
            this.finedMark = finedMark;
        }

        public String getHandledMark() {
            return handledMark;
        }

        public void setHandledMark(String handledMark) {
            this.handledMark = handledMark;
        }

        public String getNotificationNumber() {
            return notificationNumber;
        }

        public void setNotificationNumber(String notificationNumber) {
            this.notificationNumber = notificationNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getSiteMark() {
            return siteMark;
        }

        public void setSiteMark(String siteMark) {
            this.siteMark = siteMark;
        }

        public String getViolationBehavior() {
            return violationBehavior;
        }

        public void setViolationBehavior(String violationBehavior) {
            this.violationBehavior = violationBehavior;
        }

        public String getViolationCode() {
            return violationCode;
        }

        public void setViolationCode(String violationCode) {
            this.violationCode = violationCode;
        }

        public String getViolationLocation() {
            return violationLocation;
        }

        public void setViolationLocation(String violationLocation) {
            this.violationLocation = violationLocation;
        }

        public String getViolationPoints() {
            return violationPoints;
        }

        public void setViolationPoints(String violationPoints) {
            this.violationPoints = violationPoints;
        }

        public String getViolationPoints2() {
            return violationPoints2;
        }

        public void setViolationPoints2(String violationPoints2) {
            this.violationPoints2 = violationPoints2;
        }

        public String getViolationTime() {
            return violationTime;
        }

        public void setViolationTime(String violationTime) {
            this.violationTime = violationTime;
        }
    }

    /**
     * One record of the site list; it shares most fields with OffSiteBean but is a separate type,
     * so code handling both lists must treat them apart or copy fields across by hand. It adds
     * plateType and lacks the three extra OffSiteBean fields.
     */
    public static class SiteBean {

        private String decisionNumber;
        /**
         * Stored as text like OffSiteBean's fine, so totals across both lists need the same
         * parsing on each type.
         */
        private String fine;
        private String finedMark;
        private String plateNumber;
        private String plateType;
        private String siteMark;
        private String violationBehavior;
        private String violationCode;
        private String violationLocation;
        private String violationPoints;
        private String violationPoints2;
        private String violationTime;

        public String getDecisionNumber() {
            return decisionNumber;
        }

        public void setDecisionNumber(String decisionNumber) {
            this.decisionNumber = decisionNumber;
        }

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public String getFinedMark() {
            return finedMark;
        }

        public void setFinedMark(String finedMark) {
            this.finedMark = finedMark;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getPlateType() {
            return plateType;
        }

        public void setPlateType(String plateType) {
            this.plateType = plateType;
        }

        public String getSiteMark() {
            return siteMark;
        }

        public void setSiteMark(String siteMark) {
            this.siteMark = siteMark;
        }

        public String getViolationBehavior() {
            return violationBehavior;
        }

        public void setViolationBehavior(String violationBehavior) {
            this.violationBehavior = violationBehavior;
        }

        public String getViolationCode() {
            return violationCode;
        }

        public void setViolationCode(String violationCode) {
            this.violationCode = violationCode;
        }

        public String getViolationLocation() {
            return violationLocation;
        }

        public void setViolationLocation(String violationLocation) {
            this.violationLocation = violationLocation;
        }

        public String getViolationPoints() {
            return violationPoints;
        }

        public void setViolationPoints(String violationPoints) {
            this.violationPoints = violationPoints;
        }

        public String getViolationPoints2() {
            return violationPoints2;
        }

        public void setViolationPoints2(String violationPoints2) {
            this.violationPoints2 = violationPoints2;
        }

        public String getViolationTime() {
            return violationTime;
        }

        public void setViolationTime(String violationTime) {
            this.violationTime = violationTime;
        }
    }
}
