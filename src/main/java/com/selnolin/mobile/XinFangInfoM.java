/*
 * Holds one building's full detail: header facts, news, labels, layouts, albums, other buildings
 * and parameter pairs, nested as lists of small holders. msgcode and msg have setters so the whole
 * object can be reused as the image viewer's input. SmetaBean's check and num are the only other
 * mutable state. Two different SmetaBean types meet here: the nested album class, and the
 * top-level image class that albums and layouts hold.
 */
package com.selnolin.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Building.BuildingInfo: one new-home building. It travels whole in Intent extras, so it and
 * every nested class are Serializable. The image viewer reuses msgcode as the start index and msg as
 * the image count, so both are text.
 */
public class XinFangInfoM implements Serializable {

    /**
     * Reading this back as a number needs Integer.parseInt, which throws NumberFormatException on
     * null or non-digit text.
     */
    private String msgcode;
    private String msg;
    private DataBean data;

    public String getMsgcode() {
        return msgcode;
    }

    /**
     * Overwrites the reply code in place, so afterwards the object no longer holds the server's
     * code.
     */
    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * sale_status, panorama_status and building must not be null: they are read unchecked.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String collect_status;
        private String building_name;
        private String building_logo;
        private String average_price;
        private String area_name;
        private String building_address;
        private String open_date;
        private String hand_date;
        private String tel_number;
        /**
         * A count sent on its own, separate from news_list; nothing here ties it to
         * news_list.size().
         */
        private String news_list_num;
        private List<NewsListBean> news_list;
        private String develop_company;
        private String property_right;
        private String property_type;
        private String sales_address;
        private String pre_sale_number;
        /**
         * Coordinates are text, so parse them before any use as a position. A null one fails
         * parsing.
         */
        private String lng;
        private String lat;
        private String sale_status;
        private String share_url;
        private String panorama_status;
        private String panorama_url;
        /**
         * The building's labels. The same LabelListBean type also backs each layout's labels.
         */
        private List<LabelListBean> label_list;
        private List<LayoutBean> layout;
        /**
         * Resolves to the nested album class, so each element is an album whose own smeta list
         * holds top-level SmetaBean images.
         */
        private List<SmetaBean> smeta;
        /**
         * Each element is a short building record (id, name, logo, area and average price) in
         * BuildingBean form.
         */
        private List<BuildingBean> building;
        /**
         * Name and value pairs as text, kept in the order of the reply's array.
         */
        private List<ParamListBean> param_list;

        public String getId() {
            return id;
        }

        public String getCollect_status() {
            return collect_status;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public String getBuilding_logo() {
            return building_logo;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getBuilding_address() {
            return building_address;
        }

        public String getOpen_date() {
            return open_date;
        }

        public String getHand_date() {
            return hand_date;
        }

        public String getTel_number() {
            return tel_number;
        }

        public String getNews_list_num() {
            return news_list_num;
        }

        public List<NewsListBean> getNews_list() {
            return news_list;
        }

        public String getDevelop_company() {
            return develop_company;
        }

        public String getProperty_right() {
            return property_right;
        }

        public String getProperty_type() {
            return property_type;
        }

        public String getSales_address() {
            return sales_address;
        }

        public String getPre_sale_number() {
            return pre_sale_number;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getSale_status() {
            return sale_status;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getPanorama_status() {
            return panorama_status;
        }

        public String getPanorama_url() {
            return panorama_url;
        }

        public List<LabelListBean> getLabel_list() {
            return label_list;
        }

        public List<LayoutBean> getLayout() {
            return layout;
        }

        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        /**
         * Returns the stored list itself, so code that edits it changes this object and anything
         * that later serializes it.
         */
        public List<BuildingBean> getBuilding() {
            return building;
        }

        public List<ParamListBean> getParam_list() {
            return param_list;
        }

        public static class NewsListBean implements Serializable {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class LabelListBean implements Serializable {
            private String label_name;

            public String getLabel_name() {
                return label_name;
            }
        }

        /**
         * One layout: counts of rooms, halls, toilets and kitchens, area, facing and price, all as
         * text, plus its images and labels.
         */
        public static class LayoutBean implements Serializable {
            private String layout_name;
            private String room_num;
            private String hall_num;
            private String toilet_num;
            private String kitchen_num;
            private String layout_area;
            private String layout_facing;
            private String layout_price;
            private String layout_content;
            private String layout_logo;
            /**
             * Written fully qualified because inside DataBean the simple name SmetaBean means the
             * nested album class. This list holds top-level SmetaBean images directly, with no
             * album level. Its elements must be Serializable too, or writing this object into an
             * Intent fails.
             */
            private List<com.selnolin.mobile.SmetaBean> smeta;
            private List<LabelListBean> label_list;

            public String getLayout_name() {
                return layout_name;
            }

            public String getRoom_num() {
                return room_num;
            }

            public String getHall_num() {
                return hall_num;
            }

            public String getToilet_num() {
                return toilet_num;
            }

            public String getKitchen_num() {
                return kitchen_num;
            }

            public String getLayout_area() {
                return layout_area;
            }

            public String getLayout_facing() {
                return layout_facing;
            }

            public String getLayout_price() {
                return layout_price;
            }

            public String getLayout_content() {
                return layout_content;
            }

            public String getLayout_logo() {
                return layout_logo;
            }

            public List<com.selnolin.mobile.SmetaBean> getSmeta() {
                return smeta;
            }

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }
        }

        /**
         * An album: its name and images. check marks the album shown in the viewer, num is the flat
         * index of its first image there; both are set by the viewer.
         */
        public static class SmetaBean implements Serializable {
            private String smeta_name;
            /**
             * The same fully qualified top-level type as in LayoutBean. This album's image count
             * is smeta.size(), and those sizes add up to each album's flat index. For example,
             * albums of 3 and 5 images give num 0 and 3, and the second album's third image sits
             * at flat index 5.
             */
            private List<com.selnolin.mobile.SmetaBean> smeta;
            /**
             * Plain ints, so if the reply has no such key both stay 0 until setCheck or setNum
             * runs.
             */
            private int check;
            private int num;

            public String getSmeta_name() {
                return smeta_name;
            }

            public List<com.selnolin.mobile.SmetaBean> getSmeta() {
                return smeta;
            }

            public int getCheck() {
                return check;
            }

            /**
             * Mutates this album in place. The change reaches other holders of the same object,
             * but not a copy made by serializing through an Intent.
             */
            public void setCheck(int check) {
                this.check = check;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * Another building's short record, all as text. average_price needs parsing before any
         * arithmetic, like the header's.
         */
        public static class BuildingBean implements Serializable {
            private String id;
            private String average_price;
            private String area_name;
            private String building_name;
            private String building_logo;

            public String getId() {
                return id;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getBuilding_logo() {
                return building_logo;
            }
        }

        /**
         * A name and value pair shown as given; both are text and either may be null.
         */
        public static class ParamListBean implements Serializable {
            private String label_name;
            private String label_value;

            public String getLabel_name() {
                return label_name;
            }

            public String getLabel_value() {
                return label_value;
            }
        }
    }
}
