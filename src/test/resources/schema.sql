CREATE TABLE item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    amount INT,
    created BIGINT,
    createday BIGINT
);
