/*
 * Declares IssueDetail as an empty class with no fields or methods.
 */
package com.oblavia.fleetroot.model;

public class IssueDetail {
}
