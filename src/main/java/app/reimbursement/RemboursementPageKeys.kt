package app.reimbursement

/** Argument under which the pager hands each page its act or recap. */
const val ARGUMENT_ITEM_KEY = "ARGUMENT_ITEM_KEY"
