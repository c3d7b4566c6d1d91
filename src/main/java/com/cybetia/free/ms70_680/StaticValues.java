/*
 * Collects app-wide settings: database version, package and display names, log tag, version
 * string, debug flag, exam id, comment address and web addresses. Each value is first defined as a
 * private final constant and then copied into a public static field, which the rest of the app
 * reads. Those public fields are not final, so any code can reassign them at run time, and the
 * private constants keep their original values.
 */
package com.cybetia.free.ms70_680;

public class StaticValues {
	private static final int _dbversion = 11;
	private static final String _appPackageName = "com.cybetia.free.ms70_680";
    private static final String _fullAppName = "QuizVendor: 70-680";
    private static final String _AppTag = "MS70-680";
    private static final String _AppVersion = "1.1";
    private static final Boolean _isDebugMode = true;
	private static final String _examId = "fa4f7765-106b-4f9e-817d-e8137cf33b41";
    private static final String _commentEmail = "comments@quizvendor.example";
	private static final String _urlStudyTips = "http://www.quizvendor.example/index.php/applications/android-quizvendor-70-680";
	private static final String _urlUsefulResources = "http://www.quizvendor.example/index.php/applications/useful-resources-exam-70-680";
	private static final String _urlOtherProducts = "http://links.quizvendor.example/other-products";
	private static final String _urlFeedback = "http://www.quizvendor.example/index.php/applications/android-quizvendor-70-680/application-feedback-70-680";
	/**
	 * Both base addresses end in "QuestionId=", so a caller builds a per-question link by
	 * appending that question's id.
	 */
	private static final String _baseQuestionURL = "http://details.quizvendor.example/Default.aspx?QuestionId=";
	private static final String _baseCommentURL = "http://details.quizvendor.example/Comment.aspx?QuestionId=";

    /**
     * These public copies take the constants' values when the class is initialized.
     */
    public static int DBVersion = _dbversion;
    public static String AppPackageName = _appPackageName;
    public static String FullAppName = _fullAppName;
    public static String AppTag = _AppTag;
    public static String AppVersion = _AppVersion;
    /**
     * Assigning the boxed Boolean to a primitive boolean unboxes it at class initialization.
     */
    public static boolean isDebugMode = _isDebugMode;
    public static String ExamId = _examId;
    public static String CommentEmail = _commentEmail;
    public static String URLStudyTips = _urlStudyTips;
    public static String URLUsefulResources = _urlUsefulResources;
    public static String URLOtherProducts = _urlOtherProducts;
    public static String URLFeedback = _urlFeedback;
    public static String BaseQuestionURL = _baseQuestionURL;
    public static String BaseCommentURL = _baseCommentURL;
}
