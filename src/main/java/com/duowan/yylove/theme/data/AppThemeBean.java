package com.duowan.yylove.theme.data;

import java.util.List;

/**
 * The theme file (JSON, read by ThemeDataModel): the title bar, the main page's tab bar and the
 * room theme. Pictures are file names inside the downloaded theme package; colours are "#rrggbb".
 */
public class AppThemeBean {
    private TitleBarBean titlebar;
    private MainPageBean mainPage;
    private ChannelThemeBean channel;

    public TitleBarBean getTitlebar() {
        return titlebar;
    }

    public MainPageBean getMainPage() {
        return mainPage;
    }

    public ChannelThemeBean getChannel() {
        return channel;
    }

    public static class TitleBarBean {
        private String bellIcon;
        private String bg;
        private String textColor;

        public String getBellIcon() {
            return bellIcon;
        }

        public String getBg() {
            return bg;
        }

        public String getTextColor() {
            return textColor;
        }
    }

    public static class MainPageBean {
        private TabBarBean tabbar;

        public TabBarBean getTabbar() {
            return tabbar;
        }

        public static class TabBarBean {
            private TextColorsBean textColors;
            private List<IconsBean> icons;
            private String bg;

            /** The file name of the tab bar's background picture in the theme, or empty for none. */
            public String getBg() {
                return bg;
            }

            public TextColorsBean getTextColors() {
                return textColors;
            }

            public List<IconsBean> getIcons() {
                return icons;
            }

            public static class TextColorsBean {
                private String normal;
                private String selected;

                public String getNormal() {
                    return normal;
                }

                public String getSelected() {
                    return selected;
                }
            }

            public static class IconsBean {
                private String name;
                private String normal;
                private String selected;

                public String getName() {
                    return name;
                }

                public String getNormal() {
                    return normal;
                }

                public String getSelected() {
                    return selected;
                }
            }
        }
    }
}
