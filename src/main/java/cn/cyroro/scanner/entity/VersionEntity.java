/*
 * Carries a version-check result: a status string, an error message string and, in errinfo, a
 * VersionInfoBean describing the available package. That bean holds the update log, force flag,
 * hash, link, version string and size. It only stores values; nothing here compares versions or
 * decides on an upgrade.
 */
package cn.cyroro.scanner.entity;

public class VersionEntity {

    private String status;
    /**
     * Despite its name this field is typed as VersionInfoBean, so it holds the package details,
     * while errmsg holds the text.
     */
    private VersionInfoBean errinfo;
    private String errmsg;

    public VersionInfoBean getErrinfo() {
        return errinfo;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getStatus() {
        return status;
    }

    public void setErrinfo(VersionInfoBean errinfo) {
        this.errinfo = errinfo;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Field names keep their underscores, and the getters and setters keep them too.
     */
    public static class VersionInfoBean {
        private String update_log;
        /**
         * As a primitive it is false until set, so a missing value means no forced upgrade.
         */
        private boolean force_upgrade;
        private String hash_md5;
        private String download_link;
        private String version_number;
        private int package_size;

        public String getDownload_link() {
            return download_link;
        }

        public String getHash_md5() {
            return hash_md5;
        }

        public int getPackage_size() {
            return package_size;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getVersion_number() {
            return version_number;
        }

        public boolean isForce_upgrade() {
            return force_upgrade;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }

        public void setForce_upgrade(boolean force_upgrade) {
            this.force_upgrade = force_upgrade;
        }

        public void setHash_md5(String hash_md5) {
            this.hash_md5 = hash_md5;
        }

        public void setPackage_size(int package_size) {
            this.package_size = package_size;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }
    }

}
