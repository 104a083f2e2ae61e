/*
 * Three-level region tree that LevelsListDate reads with Gson: provinces hold cities, cities hold
 * districts, and every level has a code and a name.
 */
package com.pelnerix.android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省（assets/pcas-code.json 的一项），children 为市，市的 children 为区
 */
public class JsonBean implements IPickerViewData {

    private String code;
    private String name;
    /**
     * There are no setters; Gson fills these fields by name, and a level whose children key is
     * missing leaves this list null.
     */
    private List<ChildrenBeanXX> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    // 选择器显示的文字
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBeanXX {

        private String code;
        private String name;
        private List<ChildrenBeanX> children;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Leaf level: a district with only a code and a name and no further children.
         */
        public static class ChildrenBeanX {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
