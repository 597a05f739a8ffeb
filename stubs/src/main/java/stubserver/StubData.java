/* Stand-in for the app's backend (part of the loopback server stand-in): the server's own small data
 * set (users, exam categories, question boxes, chapters, questions, banners) and what it keeps from
 * requests (sessions, SMS codes, each user's settings). */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class StubData {

    static final class User {
        final long id;
        volatile String mobile;
        volatile String password;
        final String nickname;
        /** The chosen exam (second-level category id); 0 when none is chosen yet. */
        volatile long secondCategoryId;
        volatile long firstCategoryId;
        volatile int examYear;
        volatile String province = "";
        /** Practice records left in the old app version, still to be moved. */
        volatile boolean hasOldData;
        final boolean registeredHere;
        /** The device given the newest secure token and that token; an older device's token is kicked out. */
        volatile String secDevice;
        volatile String secToken;

        User(long id, String mobile, String password, String nickname, boolean registeredHere) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = nickname;
            this.registeredHere = registeredHere;
        }
    }

    static final class Category {
        final long id;
        final String name;
        final String alias;
        final int level;
        final long parentId;

        Category(long id, String name, String alias, int level, long parentId) {
            this.id = id;
            this.name = name;
            this.alias = alias;
            this.level = level;
            this.parentId = parentId;
        }
    }

    static final class Question {
        final long id;
        final String content;
        final String[] options;
        final String answer;
        final String analysis;
        /** The question's type: 0 a choice, 5 a written answer (sub type 4), answered with photos. */
        int qtype;

        Question(long id, String content, String[] options, String answer, String analysis) {
            this.id = id;
            this.content = content;
            this.options = options;
            this.answer = answer;
            this.analysis = analysis;
        }
    }

    static final class Chapter {
        final long id;
        final long boxId;
        final String name;
        final List<Question> questions = new ArrayList<>();

        Chapter(long id, long boxId, String name) {
            this.id = id;
            this.boxId = boxId;
            this.name = name;
        }
    }

    static final class Box {
        final long id;
        final String name;
        final long categoryId;
        final long secondCategoryId;
        final List<Chapter> chapters = new ArrayList<>();

        Box(long id, String name, long categoryId, long secondCategoryId) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.secondCategoryId = secondCategoryId;
        }

        int total() {
            int n = 0;
            for (Chapter c : chapters) {
                n += c.questions.size();
            }
            return n;
        }
    }

    static final class Banner {
        final long id;
        final String title;
        final long secondCategoryId;
        final int position;
        final String pic;
        final String link;
        /** How the app opens the link: 0 none, 1 outside (a web link in the system browser), 2 inside the app. */
        final int redirectType;

        Banner(long id, String title, long secondCategoryId, int position, String pic, String link) {
            this(id, title, secondCategoryId, position, pic, link, link.isEmpty() ? 0 : 1);
        }

        Banner(long id, String title, long secondCategoryId, int position, String pic, String link, int redirectType) {
            this.id = id;
            this.title = title;
            this.secondCategoryId = secondCategoryId;
            this.position = position;
            this.pic = pic;
            this.link = link;
            this.redirectType = redirectType;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<Long, Box> boxes = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    /** The owner of each social circle (circle id, the same as its exam's, -> user id); SocialApi. */
    final Map<Long, Long> circleOwners = new LinkedHashMap<>(Map.of(101L, 1002L));
    /** The messages sent to users (MessageApi). */
    final List<Map<String, Object>> messages = new ArrayList<>();
    /** Where one can apply for an exam: province code and name. */
    final Map<Integer, String> provinces = new LinkedHashMap<>();
    /** Exam dates by second-level category, as yyyy-MM-dd; a subject sat on a day of its own has its own. */
    final Map<Long, String> examDates = new LinkedHashMap<>();
    /** The newest app version and the oldest one still allowed without a forced update. */
    final String latestVersion = "5.15.0";
    final String latestVersionNotes = "1. 章节练习支持按知识点筛选\n2. 修复已知问题";
    final String minimumVersion = "5.0.0";
    /** passport/token -> user id. */
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** mobile -> the last code sent to it. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The feedback received: "type,pro_type,content". */
    final List<String> feedback = new CopyOnWriteArrayList<>();
    /** The examIds the free live class list was asked for, in the order they came. */
    final List<String> freeClassExams = new CopyOnWriteArrayList<>();
    /** The exams the question bank was told each user chose ("userId:secondCategoryId"), in the order they came. */
    final List<String> boxExams = new CopyOnWriteArrayList<>();
    /** user id -> {state (1 on, 2 off), right answers before removal} of the wrong-question auto-remove. */
    final Map<Long, int[]> autoRemove = new ConcurrentHashMap<>();
    /** Each user's wrong-question book: the questions answered wrong, and those since mastered ("destroyed"). */
    final Map<Long, Set<Long>> wrongQuestions = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> destroyedQuestions = new ConcurrentHashMap<>();
    /** Each user's last answer to a question: question id -> the options chosen. */
    final Map<Long, Map<Long, List<String>>> givenAnswers = new ConcurrentHashMap<>();
    /** Each user's favorite questions: question id -> when it was collected (epoch ms), newest last. */
    final Map<Long, Map<Long, Long>> favorites = new ConcurrentHashMap<>();
    /** Each user's last chapter practice of a box ("userId:boxId"): book, box, chapter, section, knowledge point, object. */
    final Map<String, Map<String, Object>> lastPractices = new ConcurrentHashMap<>();
    /** A note a user wrote on a question, and who liked it. */
    static final class Note {
        final long id;
        final long userId;
        final long questionId;
        final String content;
        final long createTime;
        final Set<Long> likedBy = ConcurrentHashMap.newKeySet();

        Note(long id, long userId, long questionId, String content, long createTime) {
            this.id = id;
            this.userId = userId;
            this.questionId = questionId;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** The notes written on questions, by note id. */
    final Map<Long, Note> notes = new ConcurrentHashMap<>();
    /** A material pack: documents (name, size in bytes) of one exam, given out through a campaign. */
    static final class MaterialPack {
        final long id;
        final String name;
        final long secondCategoryId;
        final Map<String, Long> documents = new LinkedHashMap<>();

        MaterialPack(long id, String name, long secondCategoryId) {
            this.id = id;
            this.name = name;
            this.secondCategoryId = secondCategoryId;
        }
    }

    final Map<Long, MaterialPack> materialPacks = new LinkedHashMap<>();
    /** The material packs each user has received. */
    final Map<Long, Set<Long>> userPacks = new ConcurrentHashMap<>();
    /** The orders placed: "orderId,userId,goods,unpaid". */
    final List<String> orders = new CopyOnWriteArrayList<>();

    /** An AI assistant conversation: its owner, the category it is about and its messages, oldest first. */
    static final class AssistantSession {
        final String id;
        final long userId;
        long categoryId;
        final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

        AssistantSession(String id, long userId, long categoryId) {
            this.id = id;
            this.userId = userId;
            this.categoryId = categoryId;
        }
    }

    final Map<String, AssistantSession> assistantSessions = new ConcurrentHashMap<>();
    /** Per user: the assistant teacher figure chosen, the questions asked, the answers collected. */
    final Map<Long, Integer> assistantFigures = new ConcurrentHashMap<>();
    final Map<Long, Integer> assistantAsked = new ConcurrentHashMap<>();
    final Map<Long, Set<String>> assistantCollected = new ConcurrentHashMap<>();
    /** AI agent chats (an agent is a subject: its category id), and per "user,agent" the questions asked. */
    final Map<String, AssistantSession> agentSessions = new ConcurrentHashMap<>();
    final Map<String, Integer> agentAsked = new ConcurrentHashMap<>();
    /** The subjects (third-level category ids) with an entrance assessment, and the ones each user has taken. */
    final Set<Long> assessedSubjects = Set.of(10102L);
    final Map<Long, Set<Long>> assessmentsTaken = new ConcurrentHashMap<>();
    /** Course goods on sale, and the recommendation groups that list them (group id -> goods ids, in order). */
    static final class CourseGoods {
        final long id;
        final String name;
        final long secondCategoryId;
        final String price;
        final String salePrice;
        final List<String> sellPoints;
        final String content;

        CourseGoods(long id, String name, long secondCategoryId, String price, String salePrice, List<String> sellPoints,
                    String content) {
            this.id = id;
            this.name = name;
            this.secondCategoryId = secondCategoryId;
            this.price = price;
            this.salePrice = salePrice;
            this.sellPoints = sellPoints;
            this.content = content;
        }
    }

    /** The report pages' share posters (the poster service's sceneType): each card style's (styleType) inspiring phrase. */
    final Map<String, Map<String, String>> sharePosters = Map.of(
            "DoExamPracticeReport", Map.of("PracticeScreenShot", "每一套试卷，都是考场的预演",
                    "TodayDoneQuestionNum", "今日刷题，贵在坚持", "ConquerKnowledgeNum", "攻克一个考点，多一分把握"),
            "ChapterPractice", Map.of("PracticeScreenShot", "一章一章练，一步一步稳",
                    "TodayDoneQuestionNum", "今日刷题，贵在坚持", "ConquerKnowledgeNum", "攻克一个考点，多一分把握"));

    final Map<Long, CourseGoods> courseGoods = new LinkedHashMap<>();
    final Map<String, List<Long>> goodsGroups = new LinkedHashMap<>();

    {
        courseGoods.put(9201L, new CourseGoods(9201, "初级会计实务精讲班", 101, "1580", "1280",
                List.of("名师精讲", "考点串讲"), "初级会计实务全部章节的精讲视频，附章节练习。"));
        courseGoods.put(9202L, new CourseGoods(9202, "经济法基础冲刺班", 101, "980", "980",
                List.of(), "考前冲刺：高频考点与真题解析。"));
        courseGoods.put(9203L, new CourseGoods(9203, "一建工程经济通关班", 201, "2680", "1980",
                List.of("真题精讲"), "工程经济公式与例题。"));
        goodsGroups.put("9101", List.of(9201L, 9202L));
        goodsGroups.put("9102", List.of(9203L));
    }

    /** Evaluations of the course goods (goodsId, uid, star, content, createTime, the official reply): 小王 rated 9201 and 9203. */
    final List<Map<String, Object>> courseEvaluations = new CopyOnWriteArrayList<>(List.of(
            Json.obj("goodsId", 9201L, "uid", 1002L, "star", 5L, "content", "讲得很清楚，章节练习很有用。",
                    "createTime", 1764806400000L, "reply", "感谢支持，祝考试顺利！"),
            Json.obj("goodsId", 9203L, "uid", 1002L, "star", 5L, "content", "公式讲得透，例题很实用。",
                    "createTime", 1764806400000L, "reply", "感谢支持，祝考试顺利！")));

    /** The coupons handed out as links (coupon id -> the goods it can be used for). */
    final Map<Long, List<Long>> couponGoods = new LinkedHashMap<>();

    {
        couponGoods.put(8101L, List.of(9202L, 9201L));
    }

    /** A coupon as handed out: type 0 a discount (value the rate), 1 an amount off (value in yuan) over conditionValue. */
    static final class Coupon {
        final long id;
        final String name;
        final int type;
        final double value;
        final String conditionValue;
        final String description;
        final long beginTime;
        final long endTime;

        Coupon(long id, String name, int type, double value, String conditionValue, String description, long beginTime,
               long endTime) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.value = value;
            this.conditionValue = conditionValue;
            this.description = description;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }
    }

    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    /** The coupons users hold: "instId,userId,couponId,used" (used "0" or "1"). */
    final List<String> userCoupons = new CopyOnWriteArrayList<>();
    /** The users' delivery addresses: address id -> "userId", name, mobile, address, default ("1"/"0"). */
    final Map<Long, String[]> addresses = new ConcurrentHashMap<>();

    {
        long day = 24L * 3600 * 1000;
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        coupons.put(8101L, new Coupon(8101, "会计课程满减券", 1, 100, "500", "初级会计课程满500元减100元", today - day,
                today + 30 * day));
        coupons.put(8102L, new Coupon(8102, "新人课程折扣券", 0, 0.85, "", "全部课程八五折", today - 60 * day, today - 30 * day));
        userCoupons.add("880001,1001,8101,0");
        userCoupons.add("880002,1001,8102,0");
    }

    /** The exams whose course adviser is offered on WeChat, with the pages (terminal page codes) that offer it: "3" the
     *  main app's Mine tab, "82" the free assistant's course offer. */
    final Map<Long, List<String>> wechatSalePages = new LinkedHashMap<>();

    {
        wechatSalePages.put(101L, List.of("3", "82"));
    }

    /** The agreements signed (aid "orderId-goodsId") with the signer's form: name, id card, address, phone, email. */
    final Map<String, List<String>> signedAgreements = new ConcurrentHashMap<>();
    /** Replies to comments: the reply's note id -> the note it answers. */
    final Map<Long, Long> replyTo = new ConcurrentHashMap<>();

    {
        // 小王 answered 小李's note on the first question.
        notes.put(8003L, new Note(8003, 1002, 90001, "借方记增加，贷方记减少，资产类账户如此。", 1764720000000L));
        replyTo.put(8003L, 8001L);
    }

    /** Analysis videos: each question of the first chapter of 初级会计实务 is also explained on video. */
    final Map<Long, String> analysisVideos = new ConcurrentHashMap<>(Map.of(
            90001L, "http://127.0.0.1/video/analysis-90001.m3u8",
            90002L, "http://127.0.0.1/video/analysis-90002.m3u8",
            90003L, "http://127.0.0.1/video/analysis-90003.m3u8"));

    /** The exams' WeChat official accounts, by exam: the account's name. */
    final Map<Long, String> officialAccounts = new LinkedHashMap<>(Map.of(101L, "初级会计职称备考"));
    /** The share-reward activities: id -> {start, end} (epoch ms); one runs from a week ago for a month. */
    final Map<Long, long[]> shareRewardActivities = new LinkedHashMap<>();
    /** The messages left on a subject's daily practice (a Note whose questionId is the subject), by id. */
    final Map<Long, Note> clockInMessages = new ConcurrentHashMap<>();
    /** The comments on estimate reports (objType 7; a Note whose questionId is the estimate paper), by id. */
    final Map<Long, Note> paperComments = new ConcurrentHashMap<>();

    {
        long day = 24L * 3600 * 1000;
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        shareRewardActivities.put(9301L, new long[]{today - 7 * day, today + 23 * day});
        // 小王 left a message on the daily practice of 初级会计实务.
        clockInMessages.put(8501L, new Note(8501, 1002, 10101, "今天的三道题都做对了，继续坚持！", 1764720000000L));
    }

    private final Map<String, Integer> smsCounts = new ConcurrentHashMap<>();
    private long nextUserId = 2001;

    StubData() {
        users.put(1001L, new User(1001, "13800000001", "tiku123", "小李", false));
        users.put(1002L, new User(1002, "13900000002", "pass456", "小王", false));
        users.get(1002L).secondCategoryId = 101;
        users.get(1002L).firstCategoryId = 1;
        users.get(1002L).hasOldData = true;

        category(1, "会计类", "kj", 1, 0);
        category(101, "初级会计职称", "cj", 2, 1);
        category(102, "中级会计职称", "zj", 2, 1);
        category(2, "建筑工程类", "jz", 1, 0);
        category(201, "一级建造师", "yj", 2, 2);
        category(10101, "初级会计实务", "cjsw", 3, 101);
        category(10102, "经济法基础", "jjf", 3, 101);
        category(10201, "中级会计实务", "zjsw", 3, 102);
        category(10202, "财务管理", "cwgl", 3, 102);
        category(20101, "建设工程经济", "gcjj", 3, 201);
        category(20102, "建设工程项目管理", "xmgl", 3, 201);
        category(3, "教育类", "jy", 1, 0);
        category(5583, "教师资格证", "jszg", 2, 3);
        category(558301, "综合素质", "zhsz", 3, 5583);

        provinces.put(11, "北京");
        provinces.put(31, "上海");
        provinces.put(44, "广东");
        provinces.put(32, "江苏");
        provinces.put(33, "浙江");
        provinces.put(51, "四川");
        examDates.put(101L, "2027-05-16");
        examDates.put(102L, "2027-09-05");
        examDates.put(201L, "2027-09-18");
        examDates.put(5583L, "2027-10-29");
        examDates.put(10102L, "2026-12-13");

        long boxId = 5001;
        long chapterId = 7001;
        long questionId = 90001;
        for (Category c : categories.values()) {
            if (c.level != 3) {
                continue;
            }
            Box box = new Box(boxId++, c.name + "题库", c.id, c.parentId);
            for (int n = 1; n <= 3; n++) {
                Chapter chapter = new Chapter(chapterId++, box.id, "第" + n + "章 " + c.name + "（" + n + "）");
                for (int q = 1; q <= 3; q++) {
                    int a = n + q;
                    int b = n * q;
                    String right = String.valueOf(a + b);
                    chapter.questions.add(new Question(questionId++,
                            c.name + "练习题 " + n + "-" + q + "：" + a + " 加 " + b + " 等于多少？",
                            new String[]{right, String.valueOf(a + b + 1), String.valueOf(a * b + 2), String.valueOf(a + b + 3)},
                            "A", a + " 加 " + b + " 等于 " + right + "。"));
                }
                box.chapters.add(chapter);
            }
            boxes.put(box.id, box);
        }
        // 综合素质's (the last box's) essay is written on paper and answered with its photos.
        Chapter essay = new Chapter(chapterId, boxId - 1, "第4章 综合素质（写作）");
        Question writing = new Question(questionId, "综合素质写作题：以“坚守”为题写一篇议论文。", new String[0], "",
                "立意明确，论据充分。");
        writing.qtype = 5;
        essay.questions.add(writing);
        boxes.get(boxId - 1).chapters.add(essay);

        // 小李 answered two questions of the first chapter of 初级会计实务 and one of the second wrong,
        // and has since mastered a third of the first chapter.
        wrongQuestions.put(1001L, new java.util.TreeSet<>(List.of(90001L, 90002L, 90004L)));
        destroyedQuestions.put(1001L, new java.util.TreeSet<>(List.of(90003L)));
        givenAnswers.put(1001L, new ConcurrentHashMap<>(Map.of(90001L, List.of("B"), 90002L, List.of("C"), 90003L, List.of("A"),
                90004L, List.of("D"))));
        // and collected one question of the first chapter, then one of the second.
        notes.put(8001L, new Note(8001, 1001, 90001, "有借必有贷，借贷必相等。", 1764547200000L));
        notes.put(8002L, new Note(8002, 1002, 90001, "先看题干再看选项。", 1764633600000L));
        notes.get(8001L).likedBy.add(1002L);
        favorites.put(1001L, new ConcurrentHashMap<>(Map.of(90002L, 1764547200000L, 90005L, 1764720000000L)));

        // 小李 last practised the first chapter of 初级会计实务.
        lastPractices.put("1001:5001", Json.obj("bookId", 5001L, "boxId", 5001L, "chapterId", 7001L,
                "chapterName", "第1章 初级会计实务（1）", "objId", 7001L, "objType", 1));

        // 小李 took the entrance assessment of 经济法基础 long ago.
        assessmentsTaken.put(1001L, new java.util.TreeSet<>(List.of(10102L)));

        MaterialPack pack = new MaterialPack(6101, "初级会计实务考点精讲", 101);
        pack.documents.put("第1章 会计概述考点.pdf", 245760L);
        pack.documents.put("第2章 会计要素考点.pdf", 512000L);
        materialPacks.put(pack.id, pack);
        materialPacks.put(6201L, new MaterialPack(6201, "一建工程经济公式汇总", 201));
        materialPacks.get(6201L).documents.put("工程经济公式.pdf", 102400L);
        userPacks.put(1001L, new java.util.TreeSet<>(List.of(6101L)));

        banners.add(new Banner(301, "初级会计备考指南", 101, 1, "http://127.0.0.1/banner/301.png", "tiku://open?redirect=/browse"));
        // The exam's start-up pop-up banner (position 4, the first one shows) links the exam's social circle.
        banners.add(new Banner(306, "初级会计学习圈", 101, 4, "http://127.0.0.1/banner/306.png",
                "/circleIntroduce?circleId=101&circleName=初级会计职称"));
        banners.add(new Banner(302, "初级会计新人礼包", 101, 4, "http://127.0.0.1/banner/302.png", ""));
        // The home's second floor (bannerPosition 9) opens the exam's course promotion, at the app's promotion address.
        banners.add(new Banner(305, "初级会计备考专题", 101, 9, "http://127.0.0.1/banner/305.png",
                "tiku://open?redirect=http://mobile.example/qbox/active/new_promotion?course_id=9201"));
        // The home's resident ad slot (常驻广告位, bannerPosition 8).
        banners.add(new Banner(307, "初级会计直播课", 101, 8, "http://127.0.0.1/banner/307.png", ""));
        banners.add(new Banner(303, "中级会计考点速记", 102, 1, "http://127.0.0.1/banner/303.png", ""));
        banners.add(new Banner(304, "一建真题训练营", 201, 1, "http://127.0.0.1/banner/304.png", ""));
        // 一级建造师's start-up pop-up banner: the promotion of its course goods 9203, opened inside the app.
        banners.add(new Banner(308, "一建工程经济通关班限时优惠", 201, 4, "http://127.0.0.1/banner/308.png",
                "http://mobile.example/qbox/active/new_promotion?course_id=9203", 2));
    }

    /** The subtitles of the lesson videos (resource id, the chapter's) that have them. */
    final Map<Long, String> lessonSubtitles = new LinkedHashMap<>();
    /** The features (e.g. "bulletQuestion") the course goods that have any include. */
    final Map<Long, Set<String>> goodsFeatures = new LinkedHashMap<>();

    {
        lessonSubtitles.put(7001L, "同学们好，这一讲我们学习会计概述和会计要素。");
        goodsFeatures.put(9203L, Set.of("bulletQuestion"));
    }

    private void category(long id, String name, String alias, int level, long parentId) {
        categories.put(id, new Category(id, name, alias, level, parentId));
    }

    List<Category> children(long parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.parentId == parentId) {
                list.add(c);
            }
        }
        return list;
    }

    /** The question boxes of the subject categoryId, in order. */
    List<Box> boxesOf(long categoryId) {
        List<Box> list = new ArrayList<>();
        for (Box box : boxes.values()) {
            if (box.categoryId == categoryId) {
                list.add(box);
            }
        }
        return list;
    }

    /** The chapters of the subject's boxes (the lessons of its courses), in order. */
    List<Chapter> chaptersOf(long categoryId) {
        List<Chapter> list = new ArrayList<>();
        for (Box box : boxesOf(categoryId)) {
            list.addAll(box.chapters);
        }
        return list;
    }

    /** The chapter of that id in any box, or null. */
    Chapter chapter(long id) {
        for (Box box : boxes.values()) {
            for (Chapter c : box.chapters) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The question of that id in any box, or null. */
    Question question(long id) {
        for (Box box : boxes.values()) {
            for (Chapter c : box.chapters) {
                for (Question q : c.questions) {
                    if (q.id == id) {
                        return q;
                    }
                }
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A code that the server "texts" to the phone; the same phone and send count give the same code. */
    synchronized String sendSmsCode(String mobile) {
        int count = smsCounts.merge(mobile, 1, Integer::sum);
        String code = String.format("%06d", new Random(mobile.hashCode() * 31L + count).nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** Signing in with a code registers a new phone number. */
    synchronized User register(String mobile) {
        long id = nextUserId++;
        User user = new User(id, mobile, "", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), true);
        users.put(id, user);
        return user;
    }

    String newSession(User user) {
        String token = Long.toHexString(new Random().nextLong() ^ user.id) + Long.toHexString(System.nanoTime());
        sessions.put(token, user.id);
        return token;
    }

    User userBySession(String token) {
        if (token == null) {
            return null;
        }
        Long id = sessions.get(token);
        return id == null ? null : users.get(id);
    }
}
