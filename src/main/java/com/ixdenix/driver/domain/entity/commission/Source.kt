package com.ixdenix.driver.domain.entity.commission

/**
 * Where a commission rate comes from, as the server sends it under "source"; nothing reads its
 * fields.
 */
class Source
