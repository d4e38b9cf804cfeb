/*
 * Holds the filter options of the search screens as nested beans: one data object with lists for
 * areas (each with its districts), prices, room counts, extra label groups and sort orders. Server
 * fields are read-only, while ischeck, check and label_value have setters because the screens
 * write selection state into these same objects. The parsed reply therefore also serves as the
 * selection model, and keeping the same instance keeps the earlier choices.
 */
package com.selnolin.mobile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Classify.SearchAll (area, price and room lists) and Building.SearchList (also the "more"
 * and order lists). ischeck and check are not sent by the server: the screens keep the current
 * selection in them.
 */
public class SearchAllM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Classify.SearchAll fills only the first three lists, so there more_list and order_list stay
     * null and must be checked before use.
     */
    public static class DataBean {
        /**
         * The area, price and room lists must not be empty: the screens preselect element 0.
         */
        private List<AreaListBean> area_list;
        private List<PriceListBean> price_list;
        private List<RoomNumListBean> room_num_list;
        /**
         * Declared as ArrayList, unlike the other lists, as is each group's option list; code that
         * assigns or passes these has to use that type.
         */
        private ArrayList<MoreListBean> more_list;
        private List<OrderListBean> order_list;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public List<RoomNumListBean> getRoom_num_list() {
            return room_num_list;
        }

        public ArrayList<MoreListBean> getMore_list() {
            return more_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * An area with its business districts.
         */
        public static class AreaListBean {
            private String id;
            private String name;
            private List<ListBean> list;
            /**
             * Area, price and room beans mark selection with a boolean ischeck, while the more and
             * order beans use an int check, so code that clears choices must handle both kinds.
             */
            private boolean ischeck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Named ischeck() rather than isIscheck(), so tools that find properties through
             * JavaBean getter names will not see it.
             */
            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            /**
             * A business district keeps its own ischeck, separate from its area's; nothing here
             * keeps the two in step.
             */
            public static class ListBean {
                private String id;
                private String name;
                private boolean ischeck;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean ischeck() {
                    return ischeck;
                }

                public void setIscheck(boolean ischeck) {
                    this.ischeck = ischeck;
                }
            }
        }

        /**
         * Same shape and selection flag as the room beans below.
         */
        public static class PriceListBean {
            private String id;
            private String name;
            private boolean ischeck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }

        public static class RoomNumListBean {
            private String id;
            private String name;
            private boolean ischeck;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }

        /**
         * A "more" filter group. label_code is the request parameter it is sent as; label_value is
         * filled by the screen with the chosen ids, comma-joined. Group "1" is single-select.
         */
        public static class MoreListBean {
            private String id;
            private String label_name;
            private String label_code;
            private String label_value;
            /**
             * Group-level marker set by the screens; this class accepts any int.
             */
            private int check;
            /**
             * The options of the group, each with its own check marker.
             */
            private ArrayList<ListBean> list;

            public String getId() {
                return id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getLabel_code() {
                return label_code;
            }

            public String getLabel_value() {
                return label_value;
            }

            /**
             * Stores the joined ids as given: for example, options 3 and 7 give "3,7". Nothing
             * here builds or checks that string.
             */
            public void setLabel_value(String label_value) {
                this.label_value = label_value;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public ArrayList<ListBean> getList() {
                return list;
            }

            /**
             * One option of a group; its id is what ends up in the group's label_value.
             */
            public static class ListBean {
                private String id;
                private String label_name;
                private int check;

                public String getId() {
                    return id;
                }

                public String getLabel_name() {
                    return label_name;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }
            }
        }

        /**
         * A sort option, marked with an int check like the "more" options.
         */
        public static class OrderListBean {
            private String id;
            private String label_name;
            private int check;

            public String getId() {
                return id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
