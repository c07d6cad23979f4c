/*
 * Holds a set of app settings as one flat object of text values: feature switches, run-count and
 * read-count thresholds, display frequencies, ad provider selectors and identifiers, host lists,
 * links, messages and ad targeting details. Every value is a String and nothing is parsed, checked
 * or defaulted here, so a field that was never set reads back as null and any conversion to
 * numbers or booleans is left to the code that reads it. Each field has a plain getter and setter,
 * the no-argument constructor leaves every field null, and toString prints every field in
 * declaration order.
 */
package com.gartedex.freemusic.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure; adding, removing, renaming or retyping a field changes that value, and
 * instances serialized before such a change will not deserialize afterwards.
 */
public class AppOnlineConfig implements Serializable {
    /**
     * The capitalized field name differs in case from the setter's parameter appID, which is why
     * setAppID can assign to it without the this. prefix.
     */
    private String AppID;//App的ID
    /**
     * Kept as plain text, so comparing it with another version string is the caller's job; this
     * class does no version parsing or ordering.
     */
    private String versionForAppStoreReview;//商店审核的版本号
    /**
     * Held separately from versionForAppStoreReview, so the two can carry different values;
     * neither is checked for format.
     */
    private String versionForAppUpdate;//升级检测的版本号
    /**
     * Stored as a single String; the class does no splitting, so however several hosts are packed
     * into it is a convention between writer and reader. A second host set lives in the separate
     * kHostURLs2 field.
     */
    private String kHostURLs;//主要的URL地址
    /**
     * Capitalized like AppID, so setKeyWord assigns to it without this. because its parameter
     * keyWord differs in case.
     */
    private String KeyWord;//网站的关键字（keyword）
    /**
     * Any text is accepted, including null or an empty string; nothing here supplies a default
     * value.
     */
    private String UserAgent;//UserAgent 字符串
    /**
     * A date kept as raw text; no date format is enforced, so the reader must parse it and decide
     * how to treat null or malformed values.
     */
    private String pushNewBookDate;//推送新书的日期
    private String pushNewBookMsg;//推送新书的消息
    /**
     * A flag held as a String rather than a boolean, so which spellings count as on is decided by
     * whoever writes and reads it.
     */
    private String isShowAppReview;//是否显示App评价
    private String isForcerAppReview;//是否强制App评价
    /**
     * A time value kept as text with no unit or format enforced in this class.
     */
    private String checkForcerAppReviewTime;//检测强制App评价的时间
    /**
     * A page number held as text; a reader must parse it and handle null or non-numeric content
     * itself.
     */
    private String pageNumForForcerAppReview;//看到第几页的时候触发强制App评价
    /**
     * Stored as given; the URL is not validated or normalized.
     */
    private String AppHelloWorldUrl;//引导页URL
    private String isShowAdBar; //是否显示Bar广告
    /**
     * Frequency as text: zero, negative or non-numeric values pass through unchanged, so a
     * consumer must guard against them before using the value.
     */
    private String showAdBarFrequency; //显示广告Bar的频率
    private String isShowAdFullScreen;//是否显示全屏广告
    private String showAdFullScreenFrequency;//显示全屏广告的频率
    /**
     * A count stored as text, with no lower or upper bound applied here.
     */
    private String adBarClickFrequency;//广告Bar接受点击次数
    private String isShowAdBarCloseBtn;//是否显示广告关闭按钮
    /**
     * Selector for the bar ad provider; any string is accepted, and matching it against known
     * choices happens outside this class.
     */
    private String useWhatAdBar;//使用哪种Bar广告
    private String useWhatAdFullScreen;//使用哪种全屏广告
    /**
     * Provider identifiers in this block are opaque text passed through untouched; an empty or
     * null value is stored like any other.
     */
    private String admobAdBarID;// admob 广告栏ID
    private String admobAdFullScreenID;// admob 全屏广告ID
    private String baiduAdBarPublisherID;// baidu 广告栏publisherID
    private String baiduAdBarUnitTag;// baidu 广告栏unittag
    private String baiduAdFullScreenPublisherID;// baidu 全屏广告栏publisherID
    private String baiduAdFullScreenUnitTag;// baidu 全屏广告栏unittag
    /**
     * The underscored name is kept by its accessors too, so they are spelled getMoGo_ID_IPhone and
     * setMoGo_ID_IPhone; the setter assigns without this. because its parameter starts with a
     * lowercase m.
     */
    private String MoGo_ID_IPhone;//mogo广告的 id iphone
    private String MoGo_ID_IPad;//mogo广告的 id ipad
    private String isShowBaiduSite;//是否显示百度搜索
    /**
     * Another text flag; the class gives no meaning to its contents.
     */
    private String isReLoadAd;//能否重新加载广告
    private String isShowOrigLink;//是否显示原始链接
    /**
     * First of many pairs that put a run-count threshold beside a read-count threshold for the
     * same feature; this class keeps the two independent and never combines or compares them.
     */
    private String runAppCountForDayForAdCloseBnt; //关闭按钮：运行N次后开启
    private String readSectionCountForAdCloseBnt; //关闭按钮：阅读N章后开启
    /**
     * Unlike the neighbouring run-count fields its name has no ForDay part, and it has no
     * read-count partner field.
     */
    private String runAppCountForAppReview;//运行N次后显示App评价
    private String runAppCountForDayForForcerAppReview;//运行N次后开启强制App评价
    private String readSectionCountForForcerAppReview;//阅读N章后开启强制App评价
    private String runAppCountForDayForShowAdBar;//运行N次后显示Ad Bar
    private String readSectionCountForShowAdBar;//阅读N章后显示Ad Bar
    /**
     * A text flag; sorting, if any, is done by the code that reads it.
     */
    private String isLocalSectionOrderBySort;//本地目录是否按排序显示
    private String runAppCountForDayForSliderBar;//运行N次后显示slider bar
    private String readSectionCountForSliderBar;//阅读N章后显示slider bar
    private String isShowDownloadBtn;//是否显示下载按钮
    /**
     * Display text stored in one String; if it carries several labels, how they share that String
     * is decided outside this class.
     */
    private String whatStoryDirDown;//下载、目录等分别显示什么字符
    /**
     * Replacement text stored unchanged; no substitution is performed here.
     */
    private String whatStoryDirReplace;//显示什么字符替换
    /**
     * The comic, story, audio and movie groups share one shape: a flag string followed by a link
     * string, with no check that the link is well formed.
     */
    private String isShowTipsForComicBook;//是否显示平行链接
    private String showLinkForComicBook ;//平行链接地址
    private String isShowTipsForStoryBook;//是否显示平行链接
    private String showLinkForStoryBook;//平行链接地址
    private String isShowTipsForAudioBook;//是否显示平行链接
    private String showLinkForAudioBook;//平行链接地址
    private String isShowTipsForMovie;//是否显示平行链接
    private String showLinkForMovie;//平行链接地址
    /**
     * A text flag like the others; nothing here acts on it.
     */
    private String isAutoLoadPageIndex;//是否自动生成本章节内的目录
    /**
     * The filter strings are one unsplit String, read and written through getkAdFilterURLs and
     * setkAdFilterURLs with a lowercase k.
     */
    private String kAdFilterURLs;//广告链接的过滤字符串
    /**
     * The splash block repeats the bar and full-screen pattern: a flag, a frequency, a provider
     * selector and provider identifiers, all text.
     */
    private String isShowAdSplash; //是否显示启动页广告
    private String showAdSplashFrequency; //显示启动页广告的频率
    private String useWhatAdSplash;//使用哪种启动广告
    private String baiduAdSplashPublisherID;// baidu 启动页广告栏publisherID
    private String baiduAdSplashUnitTag;// baidu 启动页广告栏unittag
    /**
     * Capitalized like AppID, so setInmobiAdBarPID, and likewise setInmobiAdFullScreenPID for the
     * next field, assign without this.
     */
    private String InmobiAdBarPID;//Inmobi 广告栏PID
    private String InmobiAdFullScreenPID;//Inmobi 全屏广告
    //Admob 和 Inmobi的用户个人信息
    //Keywords
    private String ADKeywords;//for Admob and Inmobi
    //Hobbies
    private String ADHobbies;//for Admob
    //Gender
    private String AdGender;//for Admob and Inmobi
    //Birthday
    private String ADBirthday;//for Admob and Inmobi
    //City
    private String ADCity;//for Admob and Inmobi
    //PostalCode
    private String ADPostalCode;//for Admob and Inmobi
    //AreaCode
    private String ADAreaCode;//for Admob and Inmobi
    /**
     * The targeting values in this area are free text; no format is imposed on gender, birthday,
     * coordinates, postal or area codes.
     */
    private String ADWork;//for Admob
    private String ADEducation;//for Admob
    private String ADSalary;//for Admob
    //Ethnicity
    private String ADEthnicity;//for Inmobi
    //State
    private String ADState;//for Inmobi
    //Country
    private String ADCountry;//for Inmobi
    //Latitude
    private String ADLatitude;//for Inmobi
    //Longitude
    private String ADLongitude;//for Inmobi

    /**
     * Held apart from kAdFilterURLs; the two fields are independent and nothing in this class ties
     * the flag to the filter strings.
     */
    private String isAdFilterURLs; //是否使用广告链接的过滤字符串
    /**
     * Run-count and read-count thresholds for the filter flag, stored as text like every other
     * pair.
     */
    private String runAppCountForDayForAdFilterURLs; //广告链接过滤：运行N次后开启
    private String readSectionCountForAdFilterURLs; //广告链接过滤：阅读N章后开启




    /**
     * Five related fields: a flag, a run-count threshold, a read-count threshold, a frequency and
     * a check time, all held as unparsed text.
     */
    private String isShowFreeToRemoveAdTip; //是否显示免费去除广告Tip
    private String runAppCountForDayForShowFreeToRemoveAdTip; //免费去除广告Tip：运行N次后开启
    private String readSectionCountForShowFreeToRemoveAdTip; //免费去除广告Tip：阅读N章后开启
    private String showFreeToRemoveAdTipFrequency; //免费去除广告Tip显示的频率
    /**
     * A time value stored with no unit or format enforced.
     */
    private String showFreeToRemoveAdTipCheckTime; //免费去除广告Tip的检测时间


    /**
     * Another five-field group of the same shape, ending in a link instead of a check time.
     */
    private String isShowNoAdAppTip; //是否显示无广告App提示
    private String runAppCountForDayForShowNoAdAppTip; //无广告App提示：运行N次后开启
    /**
     * Its name reads ShowAdNoAdAppTip where the flag reads ShowNoAdAppTip; the getter and setter
     * repeat this exact spelling.
     */
    private String readSectionCountForShowAdNoAdAppTip; //无广告App提示：阅读N章后开启
    private String showAdNoAdAppTipFrequency; //无广告App提示显示的频率
    /**
     * Capitalized field, so setShowNoAdAppUrl assigns without this.
     */
    private String ShowNoAdAppUrl; //无广告App的链接地址


    /**
     * The update flag, message and URL are three separate strings; nothing here requires the
     * message or URL to be present when the flag is set.
     */
    private String isForcerUpdate; //是否强制升级版本
    /**
     * Capitalized like ForcerUpdateUrl below, so both setters assign without this.
     */
    private String ForcerUpdateMsg; //强制升级:提示信息
    private String ForcerUpdateUrl; //强制升级:下载地址

    /**
     * Three fields of the same shape: a flag, a run-count threshold and a read-count threshold.
     */
    private String isShowForcerAdForDowningTip; //下载书籍时强制弹出广告
    private String runAppCountForDayForShowForcerAdForDowningTip; //下载书籍时强制弹出广告：运行N次后开启
    private String readSectionCountForShowForcerAdForDowningTip; //下载书籍时强制弹出广告：阅读N章后开启

    /**
     * Mirrors the preceding group field for field, for reading rather than downloading.
     */
    private String isShowForcerAdForReadingTip; //阅读时强制弹出广告
    private String runAppCountForDayForShowForcerAdForReadingTip; //阅读时强制弹出广告：运行N次后开启
    private String readSectionCountForShowForcerAdForReadingTip; //阅读时强制弹出广告：阅读N章后开启

    /**
     * Provider selector stored as text; the reward identifiers follow as opaque strings.
     */
    private String useWhatAdReward;//使用哪种Reward广告
    private String vungleAdFullScreenID;//Vungle全屏广告ID
    private String chartboostAdFullScreenID;// Chartboost 全屏广告ID
    /**
     * An opaque identifier stored as given; no length or format check applies.
     */
    private String chartboostAdSignatureID;// Chartboost 签名ID

    /**
     * Thresholds tied by name to kHostURLs2; this class only stores them and never chooses between
     * the two host sets.
     */
    private    String runAppCountForDayForkHostURLs2; //运行N次后启用kHostURLs2
    private    String readSectionCountForkHostURLs2; //阅读N章后启用kHostURLs2
    /**
     * The second host set, kept as one unsplit String in the same way as kHostURLs.
     */
    private    String kHostURLs2;//第二组URL地址


    /**
     * Returns null until setAppID has been called, because the constructor sets nothing.
     */
    public String getAppID() {
        return AppID;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field; giving the parameter the field's exact name would turn it into a self-assignment and
     * the field would stay null.
     */
    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getVersionForAppStoreReview() {
        return versionForAppStoreReview;
    }

    /**
     * Stores the argument as is, including null or an empty string; no trimming or validation
     * takes place.
     */
    public void setVersionForAppStoreReview(String versionForAppStoreReview) {
        this.versionForAppStoreReview = versionForAppStoreReview;
    }

    public String getVersionForAppUpdate() {
        return versionForAppUpdate;
    }

    public void setVersionForAppUpdate(String versionForAppUpdate) {
        this.versionForAppUpdate = versionForAppUpdate;
    }

    /**
     * The accessor keeps the field's lowercase k directly after get, so callers must use
     * getkHostURLs and setkHostURLs with exactly that spelling.
     */
    public String getkHostURLs() {
        return kHostURLs;
    }

    /**
     * Replaces the whole host string at once; there is no way to add or remove a single host here.
     */
    public void setkHostURLs(String kHostURLs) {
        this.kHostURLs = kHostURLs;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    /**
     * Assigns without this. for the same reason as setAppID: the field name is capitalized and the
     * parameter is not.
     */
    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    /**
     * Same pattern as setKeyWord; null is stored and later returned unchanged.
     */
    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getPushNewBookDate() {
        return pushNewBookDate;
    }

    public void setPushNewBookDate(String pushNewBookDate) {
        this.pushNewBookDate = pushNewBookDate;
    }

    public String getPushNewBookMsg() {
        return pushNewBookMsg;
    }

    public void setPushNewBookMsg(String pushNewBookMsg) {
        this.pushNewBookMsg = pushNewBookMsg;
    }

    /**
     * Returns the flag exactly as stored; a caller testing it must handle null and whatever
     * spellings the source uses.
     */
    public String getIsShowAppReview() {
        return isShowAppReview;
    }

    public void setIsShowAppReview(String isShowAppReview) {
        this.isShowAppReview = isShowAppReview;
    }

    public String getIsForcerAppReview() {
        return isForcerAppReview;
    }

    public void setIsForcerAppReview(String isForcerAppReview) {
        this.isForcerAppReview = isForcerAppReview;
    }

    public String getCheckForcerAppReviewTime() {
        return checkForcerAppReviewTime;
    }

    public void setCheckForcerAppReviewTime(String checkForcerAppReviewTime) {
        this.checkForcerAppReviewTime = checkForcerAppReviewTime;
    }

    /**
     * Returns text, so a caller needs a parse step such as Integer.parseInt and must handle null,
     * which makes that call throw NumberFormatException.
     */
    public String getPageNumForForcerAppReview() {
        return pageNumForForcerAppReview;
    }

    public void setPageNumForForcerAppReview(String pageNumForForcerAppReview) {
        this.pageNumForForcerAppReview = pageNumForForcerAppReview;
    }

    public String getAppHelloWorldUrl() {
        return AppHelloWorldUrl;
    }

    public void setAppHelloWorldUrl(String appHelloWorldUrl) {
        AppHelloWorldUrl = appHelloWorldUrl;
    }

    public String getIsShowAdBar() {
        return isShowAdBar;
    }

    public void setIsShowAdBar(String isShowAdBar) {
        this.isShowAdBar = isShowAdBar;
    }

    /**
     * If the stored text is "3" this returns "3", not the number 3; a value such as " 3" with a
     * leading space also comes back unchanged and would make Integer.parseInt throw.
     */
    public String getShowAdBarFrequency() {
        return showAdBarFrequency;
    }

    public void setShowAdBarFrequency(String showAdBarFrequency) {
        this.showAdBarFrequency = showAdBarFrequency;
    }

    public String getIsShowAdFullScreen() {
        return isShowAdFullScreen;
    }

    public void setIsShowAdFullScreen(String isShowAdFullScreen) {
        this.isShowAdFullScreen = isShowAdFullScreen;
    }

    public String getShowAdFullScreenFrequency() {
        return showAdFullScreenFrequency;
    }

    public void setShowAdFullScreenFrequency(String showAdFullScreenFrequency) {
        this.showAdFullScreenFrequency = showAdFullScreenFrequency;
    }

    public String getAdBarClickFrequency() {
        return adBarClickFrequency;
    }

    public void setAdBarClickFrequency(String adBarClickFrequency) {
        this.adBarClickFrequency = adBarClickFrequency;
    }

    public String getIsShowAdBarCloseBtn() {
        return isShowAdBarCloseBtn;
    }

    public void setIsShowAdBarCloseBtn(String isShowAdBarCloseBtn) {
        this.isShowAdBarCloseBtn = isShowAdBarCloseBtn;
    }

    /**
     * Returns the raw selector; comparing it with String.equals is case-sensitive, so "a" and "A"
     * would not match.
     */
    public String getUseWhatAdBar() {
        return useWhatAdBar;
    }

    public void setUseWhatAdBar(String useWhatAdBar) {
        this.useWhatAdBar = useWhatAdBar;
    }

    public String getUseWhatAdFullScreen() {
        return useWhatAdFullScreen;
    }

    public void setUseWhatAdFullScreen(String useWhatAdFullScreen) {
        this.useWhatAdFullScreen = useWhatAdFullScreen;
    }

    /**
     * Returns the identifier exactly as set, or null when it was never assigned.
     */
    public String getAdmobAdBarID() {
        return admobAdBarID;
    }

    public void setAdmobAdBarID(String admobAdBarID) {
        this.admobAdBarID = admobAdBarID;
    }

    public String getAdmobAdFullScreenID() {
        return admobAdFullScreenID;
    }

    public void setAdmobAdFullScreenID(String admobAdFullScreenID) {
        this.admobAdFullScreenID = admobAdFullScreenID;
    }

    public String getBaiduAdBarPublisherID() {
        return baiduAdBarPublisherID;
    }

    public void setBaiduAdBarPublisherID(String baiduAdBarPublisherID) {
        this.baiduAdBarPublisherID = baiduAdBarPublisherID;
    }

    public String getBaiduAdBarUnitTag() {
        return baiduAdBarUnitTag;
    }

    public void setBaiduAdBarUnitTag(String baiduAdBarUnitTag) {
        this.baiduAdBarUnitTag = baiduAdBarUnitTag;
    }

    public String getBaiduAdFullScreenPublisherID() {
        return baiduAdFullScreenPublisherID;
    }

    public void setBaiduAdFullScreenPublisherID(String baiduAdFullScreenPublisherID) {
        this.baiduAdFullScreenPublisherID = baiduAdFullScreenPublisherID;
    }

    public String getBaiduAdFullScreenUnitTag() {
        return baiduAdFullScreenUnitTag;
    }

    public void setBaiduAdFullScreenUnitTag(String baiduAdFullScreenUnitTag) {
        this.baiduAdFullScreenUnitTag = baiduAdFullScreenUnitTag;
    }

    /**
     * Accessor names follow the underscored field name rather than usual bean casing.
     */
    public String getMoGo_ID_IPhone() {
        return MoGo_ID_IPhone;
    }

    public void setMoGo_ID_IPhone(String moGo_ID_IPhone) {
        MoGo_ID_IPhone = moGo_ID_IPhone;
    }

    public String getMoGo_ID_IPad() {
        return MoGo_ID_IPad;
    }

    public void setMoGo_ID_IPad(String moGo_ID_IPad) {
        MoGo_ID_IPad = moGo_ID_IPad;
    }

    public String getIsShowBaiduSite() {
        return isShowBaiduSite;
    }

    public void setIsShowBaiduSite(String isShowBaiduSite) {
        this.isShowBaiduSite = isShowBaiduSite;
    }

    public String getIsReLoadAd() {
        return isReLoadAd;
    }

    public void setIsReLoadAd(String isReLoadAd) {
        this.isReLoadAd = isReLoadAd;
    }

    public String getIsShowOrigLink() {
        return isShowOrigLink;
    }

    public void setIsShowOrigLink(String isShowOrigLink) {
        this.isShowOrigLink = isShowOrigLink;
    }

    /**
     * Returns the run-count threshold as text; it is independent of the read-count value from
     * getReadSectionCountForAdCloseBnt.
     */
    public String getRunAppCountForDayForAdCloseBnt() {
        return runAppCountForDayForAdCloseBnt;
    }

    public void setRunAppCountForDayForAdCloseBnt(String runAppCountForDayForAdCloseBnt) {
        this.runAppCountForDayForAdCloseBnt = runAppCountForDayForAdCloseBnt;
    }

    public String getReadSectionCountForAdCloseBnt() {
        return readSectionCountForAdCloseBnt;
    }

    public void setReadSectionCountForAdCloseBnt(String readSectionCountForAdCloseBnt) {
        this.readSectionCountForAdCloseBnt = readSectionCountForAdCloseBnt;
    }

    public String getRunAppCountForAppReview() {
        return runAppCountForAppReview;
    }

    public void setRunAppCountForAppReview(String runAppCountForAppReview) {
        this.runAppCountForAppReview = runAppCountForAppReview;
    }
    /**
     * Run-count threshold for the forced review; its read-count partner has its own getter and
     * setter below.
     */
    public String getRunAppCountForDayForForcerAppReview() {
        return runAppCountForDayForForcerAppReview;
    }

    public void setRunAppCountForDayForForcerAppReview(String runAppCountForDayForForcerAppReview) {
        this.runAppCountForDayForForcerAppReview = runAppCountForDayForForcerAppReview;
    }

    public String getReadSectionCountForForcerAppReview() {
        return readSectionCountForForcerAppReview;
    }

    public void setReadSectionCountForForcerAppReview(String readSectionCountForForcerAppReview) {
        this.readSectionCountForForcerAppReview = readSectionCountForForcerAppReview;
    }

    public String getRunAppCountForDayForShowAdBar() {
        return runAppCountForDayForShowAdBar;
    }

    public void setRunAppCountForDayForShowAdBar(String runAppCountForDayForShowAdBar) {
        this.runAppCountForDayForShowAdBar = runAppCountForDayForShowAdBar;
    }

    public String getReadSectionCountForShowAdBar() {
        return readSectionCountForShowAdBar;
    }

    public void setReadSectionCountForShowAdBar(String readSectionCountForShowAdBar) {
        this.readSectionCountForShowAdBar = readSectionCountForShowAdBar;
    }

    public String getIsLocalSectionOrderBySort() {
        return isLocalSectionOrderBySort;
    }

    public void setIsLocalSectionOrderBySort(String isLocalSectionOrderBySort) {
        this.isLocalSectionOrderBySort = isLocalSectionOrderBySort;
    }

    public String getRunAppCountForDayForSliderBar() {
        return runAppCountForDayForSliderBar;
    }

    public void setRunAppCountForDayForSliderBar(String runAppCountForDayForSliderBar) {
        this.runAppCountForDayForSliderBar = runAppCountForDayForSliderBar;
    }

    public String getReadSectionCountForSliderBar() {
        return readSectionCountForSliderBar;
    }

    public void setReadSectionCountForSliderBar(String readSectionCountForSliderBar) {
        this.readSectionCountForSliderBar = readSectionCountForSliderBar;
    }

    public String getIsShowDownloadBtn() {
        return isShowDownloadBtn;
    }

    public void setIsShowDownloadBtn(String isShowDownloadBtn) {
        this.isShowDownloadBtn = isShowDownloadBtn;
    }

    public String getWhatStoryDirDown() {
        return whatStoryDirDown;
    }

    public void setWhatStoryDirDown(String whatStoryDirDown) {
        this.whatStoryDirDown = whatStoryDirDown;
    }

    public String getWhatStoryDirReplace() {
        return whatStoryDirReplace;
    }

    public void setWhatStoryDirReplace(String whatStoryDirReplace) {
        this.whatStoryDirReplace = whatStoryDirReplace;
    }

    public String getIsShowTipsForComicBook() {
        return isShowTipsForComicBook;
    }

    public void setIsShowTipsForComicBook(String isShowTipsForComicBook) {
        this.isShowTipsForComicBook = isShowTipsForComicBook;
    }

    public String getShowLinkForComicBook() {
        return showLinkForComicBook;
    }

    public void setShowLinkForComicBook(String showLinkForComicBook) {
        this.showLinkForComicBook = showLinkForComicBook;
    }

    public String getIsShowTipsForStoryBook() {
        return isShowTipsForStoryBook;
    }

    public void setIsShowTipsForStoryBook(String isShowTipsForStoryBook) {
        this.isShowTipsForStoryBook = isShowTipsForStoryBook;
    }

    public String getShowLinkForStoryBook() {
        return showLinkForStoryBook;
    }

    public void setShowLinkForStoryBook(String showLinkForStoryBook) {
        this.showLinkForStoryBook = showLinkForStoryBook;
    }

    public String getIsShowTipsForAudioBook() {
        return isShowTipsForAudioBook;
    }

    public void setIsShowTipsForAudioBook(String isShowTipsForAudioBook) {
        this.isShowTipsForAudioBook = isShowTipsForAudioBook;
    }

    public String getShowLinkForAudioBook() {
        return showLinkForAudioBook;
    }

    public void setShowLinkForAudioBook(String showLinkForAudioBook) {
        this.showLinkForAudioBook = showLinkForAudioBook;
    }

    public String getIsShowTipsForMovie() {
        return isShowTipsForMovie;
    }

    public void setIsShowTipsForMovie(String isShowTipsForMovie) {
        this.isShowTipsForMovie = isShowTipsForMovie;
    }

    public String getShowLinkForMovie() {
        return showLinkForMovie;
    }

    public void setShowLinkForMovie(String showLinkForMovie) {
        this.showLinkForMovie = showLinkForMovie;
    }

    public String getIsAutoLoadPageIndex() {
        return isAutoLoadPageIndex;
    }

    public void setIsAutoLoadPageIndex(String isAutoLoadPageIndex) {
        this.isAutoLoadPageIndex = isAutoLoadPageIndex;
    }

    /**
     * Lowercase k after get, matching the field name rather than capitalizing it.
     */
    public String getkAdFilterURLs() {
        return kAdFilterURLs;
    }

    public void setkAdFilterURLs(String kAdFilterURLs) {
        this.kAdFilterURLs = kAdFilterURLs;
    }

    public String getIsShowAdSplash() {
        return isShowAdSplash;
    }

    public void setIsShowAdSplash(String isShowAdSplash) {
        this.isShowAdSplash = isShowAdSplash;
    }

    public String getShowAdSplashFrequency() {
        return showAdSplashFrequency;
    }

    public void setShowAdSplashFrequency(String showAdSplashFrequency) {
        this.showAdSplashFrequency = showAdSplashFrequency;
    }


    public String getUseWhatAdSplash() {
        return useWhatAdSplash;
    }

    public void setUseWhatAdSplash(String useWhatAdSplash) {
        this.useWhatAdSplash = useWhatAdSplash;
    }


    public String getBaiduAdSplashPublisherID() {
        return baiduAdSplashPublisherID;
    }

    public void setBaiduAdSplashPublisherID(String baiduAdSplashPublisherID) {
        this.baiduAdSplashPublisherID = baiduAdSplashPublisherID;
    }

    public String getBaiduAdSplashUnitTag() {
        return baiduAdSplashUnitTag;
    }

    public void setBaiduAdSplashUnitTag(String baiduAdSplashUnitTag) {
        this.baiduAdSplashUnitTag = baiduAdSplashUnitTag;
    }


    /**
     * Returns null until setInmobiAdBarPID is called.
     */
    public String getInmobiAdBarPID() {
        return InmobiAdBarPID;
    }

    /**
     * Assigns without this. because the parameter inmobiAdBarPID differs from the field in case.
     */
    public void setInmobiAdBarPID(String inmobiAdBarPID) {
        InmobiAdBarPID = inmobiAdBarPID;
    }

    public String getInmobiAdFullScreenPID() {
        return InmobiAdFullScreenPID;
    }

    public void setInmobiAdFullScreenPID(String inmobiAdFullScreenPID) {
        InmobiAdFullScreenPID = inmobiAdFullScreenPID;
    }

    public String getADKeywords() {
        return ADKeywords;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself and the field would keep its old value.
     */
    public void setADKeywords(String ADKeywords) {
        this.ADKeywords = ADKeywords;
    }

    public String getADHobbies() {
        return ADHobbies;
    }

    public void setADHobbies(String ADHobbies) {
        this.ADHobbies = ADHobbies;
    }

    public String getAdGender() {
        return AdGender;
    }

    /**
     * Assigns without this. because the parameter adGender differs from the field AdGender in
     * case.
     */
    public void setAdGender(String adGender) {
        AdGender = adGender;
    }

    public String getADBirthday() {
        return ADBirthday;
    }

    /**
     * Same shadowing pattern as setADKeywords, so this. must stay.
     */
    public void setADBirthday(String ADBirthday) {
        this.ADBirthday = ADBirthday;
    }

    public String getADCity() {
        return ADCity;
    }

    public void setADCity(String ADCity) {
        this.ADCity = ADCity;
    }

    public String getADPostalCode() {
        return ADPostalCode;
    }

    public void setADPostalCode(String ADPostalCode) {
        this.ADPostalCode = ADPostalCode;
    }

    public String getADAreaCode() {
        return ADAreaCode;
    }

    public void setADAreaCode(String ADAreaCode) {
        this.ADAreaCode = ADAreaCode;
    }

    public String getADWork() {
        return ADWork;
    }

    public void setADWork(String ADWork) {
        this.ADWork = ADWork;
    }

    public String getADEducation() {
        return ADEducation;
    }

    public void setADEducation(String ADEducation) {
        this.ADEducation = ADEducation;
    }

    public String getADSalary() {
        return ADSalary;
    }

    public void setADSalary(String ADSalary) {
        this.ADSalary = ADSalary;
    }

    public String getADEthnicity() {
        return ADEthnicity;
    }

    public void setADEthnicity(String ADEthnicity) {
        this.ADEthnicity = ADEthnicity;
    }

    public String getADState() {
        return ADState;
    }

    public void setADState(String ADState) {
        this.ADState = ADState;
    }

    public String getADCountry() {
        return ADCountry;
    }

    public void setADCountry(String ADCountry) {
        this.ADCountry = ADCountry;
    }

    public String getADLatitude() {
        return ADLatitude;
    }

    /**
     * Coordinates are stored as text, so "31.2" stays the string "31.2"; no range or numeric check
     * is made.
     */
    public void setADLatitude(String ADLatitude) {
        this.ADLatitude = ADLatitude;
    }

    public String getADLongitude() {
        return ADLongitude;
    }

    public void setADLongitude(String ADLongitude) {
        this.ADLongitude = ADLongitude;
    }

    public String getIsAdFilterURLs() {
        return isAdFilterURLs;
    }

    /**
     * Accepts any text, so switching the filter on or off is only as reliable as the value the
     * caller passes.
     */
    public void setIsAdFilterURLs(String isAdFilterURLs) {
        this.isAdFilterURLs = isAdFilterURLs;
    }

    public String getRunAppCountForDayForAdFilterURLs() {
        return runAppCountForDayForAdFilterURLs;
    }

    public void setRunAppCountForDayForAdFilterURLs(String runAppCountForDayForAdFilterURLs) {
        this.runAppCountForDayForAdFilterURLs = runAppCountForDayForAdFilterURLs;
    }

    public String getReadSectionCountForAdFilterURLs() {
        return readSectionCountForAdFilterURLs;
    }

    public void setReadSectionCountForAdFilterURLs(String readSectionCountForAdFilterURLs) {
        this.readSectionCountForAdFilterURLs = readSectionCountForAdFilterURLs;
    }

    public String getIsShowFreeToRemoveAdTip() {
        return isShowFreeToRemoveAdTip;
    }

    public void setIsShowFreeToRemoveAdTip(String isShowFreeToRemoveAdTip) {
        this.isShowFreeToRemoveAdTip = isShowFreeToRemoveAdTip;
    }

    public String getRunAppCountForDayForShowFreeToRemoveAdTip() {
        return runAppCountForDayForShowFreeToRemoveAdTip;
    }

    public void setRunAppCountForDayForShowFreeToRemoveAdTip(String runAppCountForDayForShowFreeToRemoveAdTip) {
        this.runAppCountForDayForShowFreeToRemoveAdTip = runAppCountForDayForShowFreeToRemoveAdTip;
    }

    public String getReadSectionCountForShowFreeToRemoveAdTip() {
        return readSectionCountForShowFreeToRemoveAdTip;
    }

    public void setReadSectionCountForShowFreeToRemoveAdTip(String readSectionCountForShowFreeToRemoveAdTip) {
        this.readSectionCountForShowFreeToRemoveAdTip = readSectionCountForShowFreeToRemoveAdTip;
    }

    public String getShowFreeToRemoveAdTipFrequency() {
        return showFreeToRemoveAdTipFrequency;
    }

    public void setShowFreeToRemoveAdTipFrequency(String showFreeToRemoveAdTipFrequency) {
        this.showFreeToRemoveAdTipFrequency = showFreeToRemoveAdTipFrequency;
    }

    public String getShowFreeToRemoveAdTipCheckTime() {
        return showFreeToRemoveAdTipCheckTime;
    }

    public void setShowFreeToRemoveAdTipCheckTime(String showFreeToRemoveAdTipCheckTime) {
        this.showFreeToRemoveAdTipCheckTime = showFreeToRemoveAdTipCheckTime;
    }

    public String getIsShowNoAdAppTip() {
        return isShowNoAdAppTip;
    }

    public void setIsShowNoAdAppTip(String isShowNoAdAppTip) {
        this.isShowNoAdAppTip = isShowNoAdAppTip;
    }

    public String getRunAppCountForDayForShowNoAdAppTip() {
        return runAppCountForDayForShowNoAdAppTip;
    }

    public void setRunAppCountForDayForShowNoAdAppTip(String runAppCountForDayForShowNoAdAppTip) {
        this.runAppCountForDayForShowNoAdAppTip = runAppCountForDayForShowNoAdAppTip;
    }

    /**
     * Spelled with ShowAd, matching its field; a lookup by the name used for the flag would not
     * find it.
     */
    public String getReadSectionCountForShowAdNoAdAppTip() {
        return readSectionCountForShowAdNoAdAppTip;
    }

    public void setReadSectionCountForShowAdNoAdAppTip(String readSectionCountForShowAdNoAdAppTip) {
        this.readSectionCountForShowAdNoAdAppTip = readSectionCountForShowAdNoAdAppTip;
    }

    public String getShowAdNoAdAppTipFrequency() {
        return showAdNoAdAppTipFrequency;
    }

    public void setShowAdNoAdAppTipFrequency(String showAdNoAdAppTipFrequency) {
        this.showAdNoAdAppTipFrequency = showAdNoAdAppTipFrequency;
    }

    public String getShowNoAdAppUrl() {
        return ShowNoAdAppUrl;
    }

    /**
     * Assigns without this. because the parameter showNoAdAppUrl differs from the field in case.
     */
    public void setShowNoAdAppUrl(String showNoAdAppUrl) {
        ShowNoAdAppUrl = showNoAdAppUrl;
    }

    public String getIsForcerUpdate() {
        return isForcerUpdate;
    }

    public void setIsForcerUpdate(String isForcerUpdate) {
        this.isForcerUpdate = isForcerUpdate;
    }

    public String getForcerUpdateMsg() {
        return ForcerUpdateMsg;
    }

    /**
     * Capitalized field, so this assignment needs no this.; null and empty messages are accepted.
     */
    public void setForcerUpdateMsg(String forcerUpdateMsg) {
        ForcerUpdateMsg = forcerUpdateMsg;
    }

    public String getForcerUpdateUrl() {
        return ForcerUpdateUrl;
    }

    /**
     * The URL is stored unchecked, exactly as given.
     */
    public void setForcerUpdateUrl(String forcerUpdateUrl) {
        ForcerUpdateUrl = forcerUpdateUrl;
    }

    public String getIsShowForcerAdForDowningTip() {
        return isShowForcerAdForDowningTip;
    }

    public void setIsShowForcerAdForDowningTip(String isShowForcerAdForDowningTip) {
        this.isShowForcerAdForDowningTip = isShowForcerAdForDowningTip;
    }

    public String getRunAppCountForDayForShowForcerAdForDowningTip() {
        return runAppCountForDayForShowForcerAdForDowningTip;
    }

    public void setRunAppCountForDayForShowForcerAdForDowningTip(String runAppCountForDayForShowForcerAdForDowningTip) {
        this.runAppCountForDayForShowForcerAdForDowningTip = runAppCountForDayForShowForcerAdForDowningTip;
    }

    public String getReadSectionCountForShowForcerAdForDowningTip() {
        return readSectionCountForShowForcerAdForDowningTip;
    }

    public void setReadSectionCountForShowForcerAdForDowningTip(String readSectionCountForShowForcerAdForDowningTip) {
        this.readSectionCountForShowForcerAdForDowningTip = readSectionCountForShowForcerAdForDowningTip;
    }

    public String getIsShowForcerAdForReadingTip() {
        return isShowForcerAdForReadingTip;
    }

    public void setIsShowForcerAdForReadingTip(String isShowForcerAdForReadingTip) {
        this.isShowForcerAdForReadingTip = isShowForcerAdForReadingTip;
    }

    public String getRunAppCountForDayForShowForcerAdForReadingTip() {
        return runAppCountForDayForShowForcerAdForReadingTip;
    }

    public void setRunAppCountForDayForShowForcerAdForReadingTip(String runAppCountForDayForShowForcerAdForReadingTip) {
        this.runAppCountForDayForShowForcerAdForReadingTip = runAppCountForDayForShowForcerAdForReadingTip;
    }

    public String getReadSectionCountForShowForcerAdForReadingTip() {
        return readSectionCountForShowForcerAdForReadingTip;
    }

    public void setReadSectionCountForShowForcerAdForReadingTip(String readSectionCountForShowForcerAdForReadingTip) {
        this.readSectionCountForShowForcerAdForReadingTip = readSectionCountForShowForcerAdForReadingTip;
    }

    public String getUseWhatAdReward() {
        return useWhatAdReward;
    }

    public void setUseWhatAdReward(String useWhatAdReward) {
        this.useWhatAdReward = useWhatAdReward;
    }

    public String getVungleAdFullScreenID() {
        return vungleAdFullScreenID;
    }

    public void setVungleAdFullScreenID(String vungleAdFullScreenID) {
        this.vungleAdFullScreenID = vungleAdFullScreenID;
    }

    public String getChartboostAdFullScreenID() {
        return chartboostAdFullScreenID;
    }

    public void setChartboostAdFullScreenID(String chartboostAdFullScreenID) {
        this.chartboostAdFullScreenID = chartboostAdFullScreenID;
    }

    public String getChartboostAdSignatureID() {
        return chartboostAdSignatureID;
    }

    public void setChartboostAdSignatureID(String chartboostAdSignatureID) {
        this.chartboostAdSignatureID = chartboostAdSignatureID;
    }

    /**
     * The lowercase k sits inside the name here too, after For.
     */
    public String getRunAppCountForDayForkHostURLs2() {
        return runAppCountForDayForkHostURLs2;
    }

    public void setRunAppCountForDayForkHostURLs2(String runAppCountForDayForkHostURLs2) {
        this.runAppCountForDayForkHostURLs2 = runAppCountForDayForkHostURLs2;
    }

    public String getReadSectionCountForkHostURLs2() {
        return readSectionCountForkHostURLs2;
    }

    public void setReadSectionCountForkHostURLs2(String readSectionCountForkHostURLs2) {
        this.readSectionCountForkHostURLs2 = readSectionCountForkHostURLs2;
    }

    /**
     * Lowercase k after get, as with getkHostURLs.
     */
    public String getkHostURLs2() {
        return kHostURLs2;
    }

    public void setkHostURLs2(String kHostURLs2) {
        this.kHostURLs2 = kHostURLs2;
    }


    /**
     * Explicit no-argument constructor: every field starts null, and the class relies on the
     * setters to fill it in.
     */
    public AppOnlineConfig() {
    }

    /**
     * Lists every field in declaration order as name='value'; because it concatenates Strings with
     * +, any null field turns into the text null, so an unset field prints as AppID='null'.
     */
    @Override
    public String toString() {
        // With only AppID set to "7", the result begins AppOnlineConfig{AppID='7',
        // versionForAppStoreReview='null', and continues the same way. Values go in unescaped, and
        // each label is hand-written text, so renaming a field does not rename its label and a new
        // field appears only after it is added to this chain.
        return "AppOnlineConfig{" +
                "AppID='" + AppID + '\'' +
                ", versionForAppStoreReview='" + versionForAppStoreReview + '\'' +
                ", versionForAppUpdate='" + versionForAppUpdate + '\'' +
                ", kHostURLs='" + kHostURLs + '\'' +
                ", KeyWord='" + KeyWord + '\'' +
                ", UserAgent='" + UserAgent + '\'' +
                ", pushNewBookDate='" + pushNewBookDate + '\'' +
                ", pushNewBookMsg='" + pushNewBookMsg + '\'' +
                ", isShowAppReview='" + isShowAppReview + '\'' +
                ", isForcerAppReview='" + isForcerAppReview + '\'' +
                ", checkForcerAppReviewTime='" + checkForcerAppReviewTime + '\'' +
                ", pageNumForForcerAppReview='" + pageNumForForcerAppReview + '\'' +
                ", AppHelloWorldUrl='" + AppHelloWorldUrl + '\'' +
                ", isShowAdBar='" + isShowAdBar + '\'' +
                ", showAdBarFrequency='" + showAdBarFrequency + '\'' +
                ", isShowAdFullScreen='" + isShowAdFullScreen + '\'' +
                ", showAdFullScreenFrequency='" + showAdFullScreenFrequency + '\'' +
                ", adBarClickFrequency='" + adBarClickFrequency + '\'' +
                ", isShowAdBarCloseBtn='" + isShowAdBarCloseBtn + '\'' +
                ", useWhatAdBar='" + useWhatAdBar + '\'' +
                ", useWhatAdFullScreen='" + useWhatAdFullScreen + '\'' +
                ", admobAdBarID='" + admobAdBarID + '\'' +
                ", admobAdFullScreenID='" + admobAdFullScreenID + '\'' +
                ", baiduAdBarPublisherID='" + baiduAdBarPublisherID + '\'' +
                ", baiduAdBarUnitTag='" + baiduAdBarUnitTag + '\'' +
                ", baiduAdFullScreenPublisherID='" + baiduAdFullScreenPublisherID + '\'' +
                ", baiduAdFullScreenUnitTag='" + baiduAdFullScreenUnitTag + '\'' +
                ", MoGo_ID_IPhone='" + MoGo_ID_IPhone + '\'' +
                ", MoGo_ID_IPad='" + MoGo_ID_IPad + '\'' +
                ", isShowBaiduSite='" + isShowBaiduSite + '\'' +
                ", isReLoadAd='" + isReLoadAd + '\'' +
                ", isShowOrigLink='" + isShowOrigLink + '\'' +
                ", runAppCountForDayForAdCloseBnt='" + runAppCountForDayForAdCloseBnt + '\'' +
                ", readSectionCountForAdCloseBnt='" + readSectionCountForAdCloseBnt + '\'' +
                ", runAppCountForAppReview='" + runAppCountForAppReview + '\'' +
                ", runAppCountForDayForForcerAppReview='" + runAppCountForDayForForcerAppReview + '\'' +
                ", readSectionCountForForcerAppReview='" + readSectionCountForForcerAppReview + '\'' +
                ", runAppCountForDayForShowAdBar='" + runAppCountForDayForShowAdBar + '\'' +
                ", readSectionCountForShowAdBar='" + readSectionCountForShowAdBar + '\'' +
                ", isLocalSectionOrderBySort='" + isLocalSectionOrderBySort + '\'' +
                ", runAppCountForDayForSliderBar='" + runAppCountForDayForSliderBar + '\'' +
                ", readSectionCountForSliderBar='" + readSectionCountForSliderBar + '\'' +
                ", isShowDownloadBtn='" + isShowDownloadBtn + '\'' +
                ", whatStoryDirDown='" + whatStoryDirDown + '\'' +
                ", whatStoryDirReplace='" + whatStoryDirReplace + '\'' +
                ", isShowTipsForComicBook='" + isShowTipsForComicBook + '\'' +
                ", showLinkForComicBook='" + showLinkForComicBook + '\'' +
                ", isShowTipsForStoryBook='" + isShowTipsForStoryBook + '\'' +
                ", showLinkForStoryBook='" + showLinkForStoryBook + '\'' +
                ", isShowTipsForAudioBook='" + isShowTipsForAudioBook + '\'' +
                ", showLinkForAudioBook='" + showLinkForAudioBook + '\'' +
                ", isShowTipsForMovie='" + isShowTipsForMovie + '\'' +
                ", showLinkForMovie='" + showLinkForMovie + '\'' +
                ", isAutoLoadPageIndex='" + isAutoLoadPageIndex + '\'' +
                ", kAdFilterURLs='" + kAdFilterURLs + '\'' +
                ", isShowAdSplash='" + isShowAdSplash + '\'' +
                ", showAdSplashFrequency='" + showAdSplashFrequency + '\'' +
                ", useWhatAdSplash='" + useWhatAdSplash + '\'' +
                ", baiduAdSplashPublisherID='" + baiduAdSplashPublisherID + '\'' +
                ", baiduAdSplashUnitTag='" + baiduAdSplashUnitTag + '\'' +
                ", InmobiAdBarPID='" + InmobiAdBarPID + '\'' +
                ", InmobiAdFullScreenPID='" + InmobiAdFullScreenPID + '\'' +
                ", ADKeywords='" + ADKeywords + '\'' +
                ", ADHobbies='" + ADHobbies + '\'' +
                ", AdGender='" + AdGender + '\'' +
                ", ADBirthday='" + ADBirthday + '\'' +
                ", ADCity='" + ADCity + '\'' +
                ", ADPostalCode='" + ADPostalCode + '\'' +
                ", ADAreaCode='" + ADAreaCode + '\'' +
                ", ADWork='" + ADWork + '\'' +
                ", ADEducation='" + ADEducation + '\'' +
                ", ADSalary='" + ADSalary + '\'' +
                ", ADEthnicity='" + ADEthnicity + '\'' +
                ", ADState='" + ADState + '\'' +
                ", ADCountry='" + ADCountry + '\'' +
                ", ADLatitude='" + ADLatitude + '\'' +
                ", ADLongitude='" + ADLongitude + '\'' +
                ", isAdFilterURLs='" + isAdFilterURLs + '\'' +
                ", runAppCountForDayForAdFilterURLs='" + runAppCountForDayForAdFilterURLs + '\'' +
                ", readSectionCountForAdFilterURLs='" + readSectionCountForAdFilterURLs + '\'' +
                ", isShowFreeToRemoveAdTip='" + isShowFreeToRemoveAdTip + '\'' +
                ", runAppCountForDayForShowFreeToRemoveAdTip='" + runAppCountForDayForShowFreeToRemoveAdTip + '\'' +
                ", readSectionCountForShowFreeToRemoveAdTip='" + readSectionCountForShowFreeToRemoveAdTip + '\'' +
                ", showFreeToRemoveAdTipFrequency='" + showFreeToRemoveAdTipFrequency + '\'' +
                ", showFreeToRemoveAdTipCheckTime='" + showFreeToRemoveAdTipCheckTime + '\'' +
                ", isShowNoAdAppTip='" + isShowNoAdAppTip + '\'' +
                ", runAppCountForDayForShowNoAdAppTip='" + runAppCountForDayForShowNoAdAppTip + '\'' +
                ", readSectionCountForShowAdNoAdAppTip='" + readSectionCountForShowAdNoAdAppTip + '\'' +
                ", showAdNoAdAppTipFrequency='" + showAdNoAdAppTipFrequency + '\'' +
                ", ShowNoAdAppUrl='" + ShowNoAdAppUrl + '\'' +
                ", isForcerUpdate='" + isForcerUpdate + '\'' +
                ", ForcerUpdateMsg='" + ForcerUpdateMsg + '\'' +
                ", ForcerUpdateUrl='" + ForcerUpdateUrl + '\'' +
                ", isShowForcerAdForDowningTip='" + isShowForcerAdForDowningTip + '\'' +
                ", runAppCountForDayForShowForcerAdForDowningTip='" + runAppCountForDayForShowForcerAdForDowningTip + '\'' +
                ", readSectionCountForShowForcerAdForDowningTip='" + readSectionCountForShowForcerAdForDowningTip + '\'' +
                ", isShowForcerAdForReadingTip='" + isShowForcerAdForReadingTip + '\'' +
                ", runAppCountForDayForShowForcerAdForReadingTip='" + runAppCountForDayForShowForcerAdForReadingTip + '\'' +
                ", readSectionCountForShowForcerAdForReadingTip='" + readSectionCountForShowForcerAdForReadingTip + '\'' +
                ", useWhatAdReward='" + useWhatAdReward + '\'' +
                ", vungleAdFullScreenID='" + vungleAdFullScreenID + '\'' +
                ", chartboostAdFullScreenID='" + chartboostAdFullScreenID + '\'' +
                ", chartboostAdSignatureID='" + chartboostAdSignatureID + '\'' +
                ", runAppCountForDayForkHostURLs2='" + runAppCountForDayForkHostURLs2 + '\'' +
                ", readSectionCountForkHostURLs2='" + readSectionCountForkHostURLs2 + '\'' +
                ", kHostURLs2='" + kHostURLs2 + '\'' +
                '}';
    }
}
