/*
 * Models a nested result made of a status code, a message, a count, an untyped cols value and a
 * data part, where the data part carries a token string and a user record. DataBean and UserBean
 * are static nested classes, so each can be created and filled on its own, then linked in through
 * setData and setUser. Every field is a plain value behind a getter and setter with no validation.
 * Numeric-looking fields such as count are kept as text, and many user fields are typed Object, so
 * they accept any value. Nothing is copied, derived or checked across fields.
 */
package com.oblario.ringapp.base.bean;

public class LoginBeanZB {

    /**
     * Primitive int, so it reads 0 until setCode runs, and a missing code can't be told apart from
     * a real 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Kept as text rather than a number; a caller needing arithmetic must parse it and handle
     * null.
     */
    private String count;
    /**
     * Typed Object, so it can hold any value, such as a list or a map; callers must check its
     * runtime type before casting, or a ClassCastException results.
     */
    private Object cols;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setData runs, so a chained call such as getData().getToken() throws
     * NullPointerException when the data part was never set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Object getCols() {
        return cols;
    }

    public void setCols(Object cols) {
        this.cols = cols;
    }

    /**
     * Static nested class, created with new LoginBeanZB.DataBean() and holding no reference to an
     * enclosing object.
     */
    public static class DataBean {

        /**
         * Null until setToken runs; stored and returned unchanged.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Null until setUser runs, so reading a user field through getUser() needs a null check
         * first.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Also static, so it can be built on its own; its fields start as null, or false for Sex,
         * and every accessor passes the value through untouched.
         */
        public static class UserBean {

            /**
             * Fields typed Object accept any value and keep whatever runtime type was stored; code
             * reading them must test that type before casting.
             */
            private Object SearchTimes;
            private Object IsforbidLogin;
            private String HeadImages;
            private Object TreeId;
            private Object TreeOrder;
            private Object ParentId;
            private Object HaveNext;
            /**
             * Timestamps such as CreateTime and UpdateTime are plain strings, so no date parsing
             * or format check happens here.
             */
            private String CreateTime;
            private Object CreateUserId;
            private Object CreateUserName;
            private String Valid;
            private Object DeleteTime;
            private Object DeleteUserId;
            private Object DeleteUserName;
            private String UpdateTime;
            private String UpdateUserId;
            private String UpdateUserName;
            private Object SystemId;
            private String SysUnitId;
            private Object SysDeptid;
            private Object SysGroupid;
            private Object Sys_UserRole;
            private String Guid;
            private String DisplayName;
            private String LoginName;
            private String Password;
            private Object AddTime;
            private String State;
            private Object Remark;
            private String Tellphone;
            /**
             * Primitive boolean, so it is false until setSex runs and can never be null; an unset
             * value reads the same as an explicit false.
             */
            private boolean Sex;
            private String ExportData;
            private Object QQ;
            private Object LastLoginTime;
            private Object LoginTimes;
            private String StuffDis;
            private Object LasTip;
            /**
             * StuffMultiply and ColorStuffMultiply are text, so any number they carry must be
             * parsed by the caller, who must also handle null.
             */
            private String StuffMultiply;
            private String ColorStuffMultiply;
            private String Company;

            public String getGuid() {
                return Guid;
            }

            /**
             * The parameter name differs in case from the field, so the bare assignment reaches
             * the field without needing this.
             */
            public void setGuid(String guid) {
                Guid = guid;
            }

            public String getDisplayName() {
                return DisplayName;
            }

            public void setDisplayName(String displayName) {
                DisplayName = displayName;
            }

            public String getLoginName() {
                return LoginName;
            }

            public void setLoginName(String loginName) {
                LoginName = loginName;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String password) {
                Password = password;
            }

            public Object getAddTime() {
                return AddTime;
            }

            public void setAddTime(Object addTime) {
                AddTime = addTime;
            }

            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object remark) {
                Remark = remark;
            }

            public String getTellphone() {
                return Tellphone;
            }

            public void setTellphone(String tellphone) {
                Tellphone = tellphone;
            }

            /**
             * Named isSex rather than getSex, following the JavaBeans naming rule for a primitive
             * boolean getter.
             */
            public boolean isSex() {
                return Sex;
            }

            public void setSex(boolean sex) {
                Sex = sex;
            }

            public String getExportData() {
                return ExportData;
            }

            public void setExportData(String exportData) {
                ExportData = exportData;
            }

            public Object getQQ() {
                return QQ;
            }

            /**
             * The parameter has the same name as the field, so this.QQ is required; a bare QQ = QQ
             * would assign the parameter to itself and leave the field null.
             */
            public void setQQ(Object QQ) {
                this.QQ = QQ;
            }

            public Object getLastLoginTime() {
                return LastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                LastLoginTime = lastLoginTime;
            }

            public Object getLoginTimes() {
                return LoginTimes;
            }

            public void setLoginTimes(Object loginTimes) {
                LoginTimes = loginTimes;
            }

            public String getStuffDis() {
                return StuffDis;
            }

            public void setStuffDis(String stuffDis) {
                StuffDis = stuffDis;
            }

            public Object getLasTip() {
                return LasTip;
            }

            public void setLasTip(Object lasTip) {
                LasTip = lasTip;
            }

            public String getStuffMultiply() {
                return StuffMultiply;
            }

            public void setStuffMultiply(String stuffMultiply) {
                StuffMultiply = stuffMultiply;
            }

            public String getColorStuffMultiply() {
                return ColorStuffMultiply;
            }

            public void setColorStuffMultiply(String colorStuffMultiply) {
                ColorStuffMultiply = colorStuffMultiply;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String company) {
                Company = company;
            }

            public Object getSearchTimes() {
                return SearchTimes;
            }

            public void setSearchTimes(Object searchTimes) {
                SearchTimes = searchTimes;
            }

            public Object getIsforbidLogin() {
                return IsforbidLogin;
            }

            public void setIsforbidLogin(Object isforbidLogin) {
                IsforbidLogin = isforbidLogin;
            }

            public String getHeadImages() {
                return HeadImages;
            }

            public void setHeadImages(String headImages) {
                HeadImages = headImages;
            }

            public Object getTreeId() {
                return TreeId;
            }

            public void setTreeId(Object treeId) {
                TreeId = treeId;
            }

            public Object getTreeOrder() {
                return TreeOrder;
            }

            public void setTreeOrder(Object treeOrder) {
                TreeOrder = treeOrder;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object parentId) {
                ParentId = parentId;
            }

            public Object getHaveNext() {
                return HaveNext;
            }

            public void setHaveNext(Object haveNext) {
                HaveNext = haveNext;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public Object getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(Object createUserId) {
                CreateUserId = createUserId;
            }

            public Object getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(Object createUserName) {
                CreateUserName = createUserName;
            }

            public String getValid() {
                return Valid;
            }

            public void setValid(String valid) {
                Valid = valid;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                DeleteTime = deleteTime;
            }

            public Object getDeleteUserId() {
                return DeleteUserId;
            }

            public void setDeleteUserId(Object deleteUserId) {
                DeleteUserId = deleteUserId;
            }

            public Object getDeleteUserName() {
                return DeleteUserName;
            }

            public void setDeleteUserName(Object deleteUserName) {
                DeleteUserName = deleteUserName;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public String getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                UpdateUserId = updateUserId;
            }

            public String getUpdateUserName() {
                return UpdateUserName;
            }

            public void setUpdateUserName(String updateUserName) {
                UpdateUserName = updateUserName;
            }

            public Object getSystemId() {
                return SystemId;
            }

            public void setSystemId(Object systemId) {
                SystemId = systemId;
            }

            public String getSysUnitId() {
                return SysUnitId;
            }

            public void setSysUnitId(String sysUnitId) {
                SysUnitId = sysUnitId;
            }

            public Object getSysDeptid() {
                return SysDeptid;
            }

            public void setSysDeptid(Object sysDeptid) {
                SysDeptid = sysDeptid;
            }

            public Object getSysGroupid() {
                return SysGroupid;
            }

            public void setSysGroupid(Object sysGroupid) {
                SysGroupid = sysGroupid;
            }

            /**
             * Sys_UserRole is typed Object, so whatever was stored comes back uncast and the
             * caller must check its type.
             */
            public Object getSys_UserRole() {
                return Sys_UserRole;
            }

            public void setSys_UserRole(Object sys_UserRole) {
                Sys_UserRole = sys_UserRole;
            }
        }
    }
}
