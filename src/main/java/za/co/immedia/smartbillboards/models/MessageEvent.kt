package za.co.immedia.smartbillboards.models

/**
 * EventBus event posted when another billboard page is selected, so audio billboards stop.
 */
class MessageEvent
