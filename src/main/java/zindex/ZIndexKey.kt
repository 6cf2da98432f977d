package zindex

/** Identifies a zIndex layer. */
class ZIndexKey
