/*
 * Holds the parsed home-page reply as nested read-only beans: one data object whose lists each
 * feed a section of the page. No field has a setter, so every value comes from the parsed reply,
 * and any list the reply leaves out stays null.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.Index: the home page's banners, tiles, navigation, news, ads and buildings.
 */
public class HomeM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Banner entries; each one's redirect rules are described on CarouselM.
         */
        private List<CarouselM> carousel;
        /**
         * At least eight entries: indexes 0 to 7 fill the tiles.
         */
        private List<ColumnBean> column;
        /**
         * Navigation entries, each a type code with a URL.
         */
        private List<DaohangBean> daohang;
        /**
         * Headlines, each keeping the id of its article for opening it.
         */
        private List<NewsBean> news;
        /**
         * At least two entries.
         */
        private List<GuanggaoBean> guanggao;
        /**
         * Building cards for the list at the bottom of the page.
         */
        private List<BuildingBean> building;

        public List<CarouselM> getCarousel() {
            return carousel;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        public List<DaohangBean> getDaohang() {
            return daohang;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<GuanggaoBean> getGuanggao() {
            return guanggao;
        }

        public List<BuildingBean> getBuilding() {
            return building;
        }

        /**
         * A tile: icon address, caption and a type code; this class does not interpret the type
         * values.
         */
        public static class ColumnBean {
            private String logo;
            private String name;
            private String type;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * The type and url are both plain text; nothing here checks the URL.
         */
        public static class DaohangBean {
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class NewsBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * An advert image with the type and url of its target.
         */
        public static class GuanggaoBean {
            private String logo;
            private String type;
            private String url;

            public String getLogo() {
                return logo;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Every field, including average_price, is a String, so a price must be parsed before any
         * arithmetic.
         */
        public static class BuildingBean {
            private String id;
            private String average_price;
            private String building_logo;
            private String building_name;
            private String room_num_list_string;
            private String area_name;
            private String building_address;
            /**
             * Tags of the building, each holding only a name.
             */
            private List<LabelListBean> label_list;

            public String getId() {
                return id;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getBuilding_logo() {
                return building_logo;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getRoom_num_list_string() {
                return room_num_list_string;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getBuilding_address() {
                return building_address;
            }

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            public static class LabelListBean {
                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }
    }
}
