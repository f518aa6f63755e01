package com.miroro.sparkdriver.data.model.reportIssue

/**
 * The answer to an issue report; callers check only that one came back.
 */
class ReportIssueResponse
